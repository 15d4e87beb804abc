/*
 * List adapter for MenuDialog rows: each row uses the layout resource passed in, and bindView puts
 * the item string into its tv_dialog_unbind_bank_card text view.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.ViewHolder;

import com.baifengu.app.R;

import java.util.List;

public class UnbindBankCardAdapter extends BaseListAdapter<String> {
    
    public final MenuDialog.Builder builder;
    
    @Override
    public void bindView(final ViewHolder holder, final String str){
        ((TextView)holder.getView(R.id.tv_dialog_unbind_bank_card)).setText(str);
    }

    /**
     * BaseListAdapter handles item storage, inflation and row reuse.
     */
    public UnbindBankCardAdapter(MenuDialog.Builder builder, Context context, List<String> items, int layoutRes){
        super(context, items, layoutRes);
        this.builder = builder;
    }
}
