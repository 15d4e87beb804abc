/*
 * Builds alert dialogs whose button slots depend on the device API level. addButtons returns a
 * builder that has not been shown. showAlertDialog also sets the title and message, blocks
 * cancelling by outside touch and back key, and shows the dialog. Both methods read the
 * positiveFirst flag, which is set once when the class loads.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

public final class DialogUtils{
  /**
   * True on Honeycomb (API 11) and later. It is public and non-final, so any caller can change the
   * button layout for all later dialogs.
   */
  public static boolean positiveFirst;

  static{
    positiveFirst = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
  }

  public DialogUtils() {

  }

  /**
   * On API 11 and later the cancel label and listener go into the positive slot and the ok pair
   * into the negative slot; earlier levels use the matching slots. A button is added only when its
   * text is non-empty and its listener non-null, so a null for either leaves that button out.
   */
  public static AlertDialog.Builder addButtons(Context context, String ok_msg, DialogInterface.OnClickListener okListener, String cancel_msg, DialogInterface.OnClickListener cancelListener){
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      if(DialogUtils.positiveFirst){
          if(!TextUtils.isEmpty(cancel_msg) && null != cancelListener){
              builder.setPositiveButton(cancel_msg, cancelListener);
          }
          if(!TextUtils.isEmpty(ok_msg) && null != okListener){
              builder.setNegativeButton(ok_msg, okListener);
          }
      }else{
          if(!TextUtils.isEmpty(ok_msg) && null != okListener){
              builder.setPositiveButton(ok_msg, okListener);
          }
          if(!TextUtils.isEmpty(cancel_msg) && null != cancelListener){
              builder.setNegativeButton(cancel_msg, cancelListener);
          }
      }
    return builder;
  }


  /**
   * Unlike addButtons, a button here needs only non-empty text, so a null listener still adds it.
   * Example: positive "OK" with negative "" adds just one button.
   */
  public static Dialog showAlertDialog(Context context, String title, String strContent, String positive, DialogInterface.OnClickListener positiveListener,  String negative, DialogInterface.OnClickListener negativeListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);

    if(DialogUtils.positiveFirst){
          if(!TextUtils.isEmpty(negative)){
              builder.setPositiveButton(negative, negativeListener);
          }
          if(!TextUtils.isEmpty(positive)){
                  builder.setNegativeButton(positive, positiveListener);
          }
      }else{
          if(!TextUtils.isEmpty(positive)){
              builder.setPositiveButton(positive, positiveListener);
          }
          if(!TextUtils.isEmpty(negative)){
              builder.setNegativeButton(negative, negativeListener);
          }
      }

    builder.setTitle(title);
    builder.setMessage(strContent);
    Dialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnKeyListener(new BackKeyListener());
   
    // Any Throwable from show() is discarded, so the dialog is returned even if it never appeared.
    try{dialog.show();}catch(Throwable t){}
    return dialog;
  }
}
