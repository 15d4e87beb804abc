/*
 * Checks that the list adapter recycles rows through ViewHolder. A passed-in row is reused with
 * its holder and cached child views, while a null row is inflated anew.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.MenuDialog;
import app.ui.UnbindBankCardAdapter;

import com.baifengu.app.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    @Test
    public void aRecycledRowKeepsItsHolderAndCachedViews(){
        Context context = RuntimeEnvironment.getApplication();
        ListView parent = new ListView(context);
        UnbindBankCardAdapter adapter = new UnbindBankCardAdapter(new MenuDialog.Builder(context), context,
                Arrays.asList("拍照", "从相册选择"), R.layout.rp_layout_custom_dialog_menu_item);

        // A null convertView makes the adapter inflate a row and tag it with a new holder.
        View row = adapter.getView(0, null, parent);
        ViewHolder holder = (ViewHolder) row.getTag();
        TextView text = holder.getView(R.id.tv_dialog_unbind_bank_card);
        assertEquals("拍照", text.getText().toString());

        // Passing the row back as convertView rebinds it to item 1. The row, holder and TextView
        // stay the same, while the text and position change.
        assertSame(row, adapter.getView(1, row, parent));
        assertSame(holder, row.getTag());
        assertSame(text, holder.getView(R.id.tv_dialog_unbind_bank_card));
        assertEquals("从相册选择", text.getText().toString());
        assertEquals(1, holder.getPosition());

        // Without a convertView a fresh row is built, and the first holder stays tied to the old
        // row.
        assertNotSame(row, adapter.getView(0, null, parent));
        // Both setters return the holder, so calls chain. setVisible with false means GONE, not
        // INVISIBLE.
        assertSame(holder, holder.setText(R.id.tv_dialog_unbind_bank_card, "取消")
                .setVisible(R.id.tv_dialog_unbind_bank_card, false));
        assertEquals(View.GONE, text.getVisibility());
    }
}
