/*
 * Generic BaseAdapter over a List that inflates rows through ViewHolder and leaves only bindView
 * to subclasses. getView reuses the holder of a recycled row, then binds the item at that position
 * into it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter{
	public Context context;
	/**
	 * Kept by reference, so changes to the list appear after notifyDataSetChanged.
	 */
	public List<T> items;
	public LayoutInflater inflater;
	public int layoutRes;

	public BaseListAdapter(Context context,List<T> items,int layoutRes){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.layoutRes = layoutRes;

	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the id, so ids do not stay with an item when items move.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(context, convertView,
				parent, layoutRes, position);
		bindView(viewHolder, getItem(position));
		return viewHolder.getConvertView();
	}
	public abstract void bindView(ViewHolder holder,T obj);

}
