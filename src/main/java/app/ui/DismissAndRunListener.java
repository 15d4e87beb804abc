/*
 * Click listener that dismisses the dialog before running its action, so the action runs while the
 * dialog is already closing.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissAndRunListener implements DialogInterface.OnClickListener {

    public final Runnable action;

    public DismissAndRunListener(Runnable action){
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id){
        dialog.dismiss();
        action.run();
    }
}
