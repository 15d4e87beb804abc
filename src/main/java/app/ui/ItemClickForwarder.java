/*
 * Forwards list item clicks to whatever listener the MenuDialog.Builder holds at click time, so a
 * listener set after create still receives them; one must be set before the first click or the
 * call throws.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickForwarder implements AdapterView.OnItemClickListener {

    public final MenuDialog.Builder builder;


    public ItemClickForwarder(MenuDialog.Builder builder){
        this.builder = builder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int idx, long id){
        AdapterView.OnItemClickListener listener = MenuDialog.Builder.getItemClickListener(builder);
        listener.onItemClick(parent, view, idx, id);
    }
}
