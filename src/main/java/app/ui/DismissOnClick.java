/*
 * Stateless click listener that only dismisses the dialog; INSTANCE is shared, so one object can
 * serve every button.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissOnClick implements DialogInterface.OnClickListener {

    public static final DismissOnClick INSTANCE = new DismissOnClick();

    @Override
    public final void onClick(DialogInterface dialog, int id){
        dialog.dismiss();
    }
}
