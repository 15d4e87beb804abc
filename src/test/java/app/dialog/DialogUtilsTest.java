/*
 * Checks how DialogUtils.addButtons places its two texts into the AlertDialog's slots, and how the
 * positiveFirst switch changes that placement.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import app.ui.DismissOnClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    /**
     * Returns a slot's text, or null when its button is not visible, which is how AlertDialog
     * shows an unused slot.
     */
    private static String text(AlertDialog dialog, int slot){
        Button button = dialog.getButton(slot);
        return button.getVisibility() == View.VISIBLE ? button.getText().toString() : null;
    }

    @Test
    public void addButtonsPutsEachTextInItsSlotAndLeavesOutAnIncompleteButton(){
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        DialogInterface.OnClickListener l = DismissOnClick.INSTANCE;

        // With positiveFirst on, which is the default, the first text lands in the negative slot
        // and the second in the positive one.
        AlertDialog both = DialogUtils.addButtons(context, "确定", l, "取消", l).show();
        assertEquals("取消", text(both, DialogInterface.BUTTON_POSITIVE));
        assertEquals("确定", text(both, DialogInterface.BUTTON_NEGATIVE));

        // A null listener leaves that button out altogether.
        AlertDialog noListener = DialogUtils.addButtons(context, "确定", l, "取消", null).show();
        assertEquals(null, text(noListener, DialogInterface.BUTTON_POSITIVE));
        assertEquals("确定", text(noListener, DialogInterface.BUTTON_NEGATIVE));

        // An empty text leaves its button out too.
        AlertDialog noText = DialogUtils.addButtons(context, "", l, "取消", l).show();
        assertEquals(null, text(noText, DialogInterface.BUTTON_NEGATIVE));

        // positiveFirst is static and shared, so the finally restores it for later tests.
        DialogUtils.positiveFirst = false;
        try{
            AlertDialog okFirst = DialogUtils.addButtons(context, "确定", l, "取消", l).show();
            assertEquals("确定", text(okFirst, DialogInterface.BUTTON_POSITIVE));
            assertEquals("取消", text(okFirst, DialogInterface.BUTTON_NEGATIVE));
        }finally{
            DialogUtils.positiveFirst = true;
        }
    }
}
