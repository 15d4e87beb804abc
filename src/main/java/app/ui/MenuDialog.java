/*
 * Dialog that shows a list of strings as menu rows. The nested Builder holds a context and an item
 * click listener. create inflates the menu layout, fills its ListView through
 * UnbindBankCardAdapter, and routes row clicks through ItemClickForwarder back to the builder's
 * listener.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baifengu.app.R;

import java.util.ArrayList;

public class MenuDialog extends Dialog{

  public MenuDialog(Context context) {
      super(context);
  }

    public MenuDialog(Context context, int theme){
        super(context, theme);
    }

    public static class Builder {



        /**
         * ItemClickForwarder reads this at click time rather than copying it at create, so it may
         * be set or changed afterwards.
         */
        public AdapterView.OnItemClickListener itemClickListener;
        public Context context;

        public Builder(Context context){
            this.context = context;
        }

        /**
         * Returns the same builder so calls can be chained.
         */
        public Builder setItemClickListener(final AdapterView.OnItemClickListener listener){
            this.itemClickListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog and adapter, and the adapter keeps this same list, so its
         * size sets the row count. Example: three strings give three rows with click positions 0
         * to 2.
         */
        public MenuDialog create(final ArrayList<String> items){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            MenuDialog dialog = new MenuDialog(context, R.style.rp_common_dialog_style);
            View layout = inflater.inflate(R.layout.rp_layout_custom_dialog_menu, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ListView listview = layout.findViewById(R.id.listview_dialog);
            listview.setAdapter(new UnbindBankCardAdapter(this, context, items, R.layout.rp_layout_custom_dialog_menu_item));
            listview.setOnItemClickListener(new ItemClickForwarder(this));
            dialog.setContentView(layout);
            return dialog;
        }



        /**
         * Static accessor used by ItemClickForwarder; it returns null when no listener was set.
         */
        public static AdapterView.OnItemClickListener getItemClickListener(final Builder builder) {
            return builder.itemClickListener;
        }
    }


}
