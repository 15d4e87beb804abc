/*
 * Consumes every back-key event, down and up alike, so a dialog using this listener ignores back
 * presses while other keys pass through.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener
{
	@Override
   	public final boolean onKey( final DialogInterface dialog
									, final int keyCode, final KeyEvent event )
	{
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
