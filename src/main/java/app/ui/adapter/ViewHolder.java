/*
 * Per-row helper for list adapters. It inflates a layout once, tags the row view with itself, and
 * caches child views by id so later lookups skip findViewById. The static get either builds a new
 * holder or recovers the one tagged on a recycled row. Each setter looks up a child through
 * getView, applies one property and returns the holder for chaining.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class ViewHolder {
	/**
	 * Child views keyed by id, filled on their first lookup.
	 */
	public SparseArray<View> views;
	public View convertView;
	public int layoutId;
	public Context context;
	public int position;
	/**
	 * Inflates against parent without attaching, so the parent's layout params apply but the
	 * adapter view attaches the row itself; the tag lets get recover this holder later.
	 */
	public ViewHolder(Context context,ViewGroup parent,int layoutId,int position) {
		this.context = context;
		this.layoutId=layoutId;
		this.position=position;
		views = new SparseArray<View>();
		convertView = LayoutInflater.from(context).inflate(layoutId, parent,false);
		convertView.setTag(this);
	}

	

	/**
	 * A recycled convertView must have been made by this class, since its tag is cast to
	 * ViewHolder. Only the position is updated, and the layoutId argument is not checked against
	 * the recycled row's layout.
	 */
	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId,
			int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent,layoutId, position);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.position=position;
		return holder;
	}

	/**
	 * A miss stores null, so the next call searches again. The cast is unchecked: asking for the
	 * wrong view type fails with ClassCastException where the caller assigns the result.
	 */
	public <T extends View> T getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;

	}
	/**
	 * Applies to each listed id; the OR keeps the view's existing paint flags while adding
	 * subpixel text.
	 */
	public ViewHolder setTypeface(Typeface typeface, int... viewIds) {
		for (int viewId : viewIds) {
			TextView view = getView(viewId);
			view.setTypeface(typeface);
			view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		}

		return this;
	}
	public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
		ImageView view = getView(viewId);
		view.setImageDrawable(drawable);
		return this;
	}
	public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
		ImageView view = getView(viewId);
		view.setImageBitmap(bm);
		return this;
	}
	public ViewHolder setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}
	public ViewHolder setTextColor(int viewId, int color) {
		TextView view = getView(viewId);
		view.setTextColor(color);
		return this;
	}	
	public ViewHolder setTextColorRes(int viewId, int colorRes) {
		TextView view = getView(viewId);
		// Resolves the colour resource id to a colour value through the context's resources before
		// applying it.
		view.setTextColor(context.getResources().getColor(colorRes));
		return this;
	}
	
	public ViewHolder setBackgroundResource(int viewId, int resId) {
		View view = getView(viewId);
		view.setBackgroundResource(resId);
		return this;
	}
	
	public ViewHolder setBackgroundColor(int viewId, int color) {
		View view = getView(viewId);
		view.setBackgroundColor(color);
		return this;
	}
	
	
	/**
	 * false means GONE, so the hidden view also gives up its layout space.
	 */
	public ViewHolder setVisible(int viewId, boolean visible) {
		View view = getView(viewId);
		view.setVisibility( visible?View.VISIBLE: View.GONE);
		return this;
	}
	/**
	 * Sets max before the rating so the rating is measured against the new range.
	 */
	public ViewHolder setRatingWithMax(int viewId,float rating,int max){
		RatingBar ratingBar = getView(viewId);
		ratingBar.setMax(max);
		ratingBar.setRating(rating);
		return this;
	}
	/**
	 * Sets max first so the progress is clamped to the new maximum, not the old one. Example:
	 * progress 150 with max 200 keeps 150 even if the old max was 100.
	 */
	public ViewHolder setProgressWithMax(int viewId,int progress,int max){
		ProgressBar progressBar = getView(viewId);
		progressBar.setMax(max);

		progressBar.setProgress(progress);
		return this;
	}
	public ViewHolder setTagWithKey(int viewId,int key,Object tag){
		View view = getView(viewId);
		view.setTag(key, tag);
		return this;
	}

	/**
	 * From API 11 the view's alpha is set directly. Earlier levels hold the same opacity with a
	 * zero-length AlphaAnimation that is kept after it ends.
	 */
	@SuppressLint("NewApi")
	public ViewHolder setAlpha(int viewId, float value) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getView(viewId).setAlpha(value);
		} else {
			AlphaAnimation alpha = new AlphaAnimation(value, value);
			alpha.setDuration(0);
			alpha.setFillAfter(true);
			getView(viewId).startAnimation(alpha);
		}
		return this;
	}

	public ViewHolder setOnClickListener(int viewId,
			View.OnClickListener listener) {
		View view = getView(viewId);
		view.setOnClickListener(listener);
		return this;
	}
	public ViewHolder setOnLongClickListener(int viewId,
			View.OnLongClickListener listener) {
		View view = getView(viewId);
		view.setOnLongClickListener(listener);

		return this;

	}
	public ViewHolder setOnTouchListener(int viewId,
			View.OnTouchListener listener) {
		View view = getView(viewId);
		view.setOnTouchListener(listener);

		return this;

	}

	public ViewHolder setTag(int viewId, Object tag) {
		View view = getView(viewId);
		view.setTag(tag);
		return this;
	}


	public View getConvertView() {

		return convertView;
	}
	/**
	 * The view must implement Checkable, for example a CheckBox.
	 */
	public ViewHolder setChecked(int viewId, boolean checked) {
		Checkable tView = getView(viewId);
		tView.setChecked(checked);
		return this;
	}

	public int getPosition() {
		return position;
	}

	public int getLayoutId() {
		return layoutId;
	}
	
	
	/**
	 * Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses in the
	 * text into links.
	 */
	public ViewHolder addLinks(int viewId){
		
		Linkify.addLinks((TextView) getView(viewId), Linkify.ALL);
		return this;
	}
	
	
	
	public ViewHolder setRating(int viewId,float rating){
		RatingBar ratingBar= getView(viewId);
		ratingBar.setRating(rating);
		return this;
	}
	public ViewHolder setImageResource(int viewId, int resId) {
		ImageView view = getView(viewId);
		view.setImageResource(resId);
		return this;
	}
	
	public ViewHolder setMaxProgress(int viewId,int maxProgress){
		ProgressBar pb= getView(viewId);
		pb.setMax(maxProgress);
		return this;
	}
	
	public ViewHolder setProgress(int viewId, int progress) {
		ProgressBar view = getView(viewId);
		view.setProgress(progress);
		return this;
	}
}
