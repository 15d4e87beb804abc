package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

public final class DialogUtils{
  public static boolean positiveFirst;

  static{
    // True from API 11 on. There, the cancel and ok texts trade button slots.
    positiveFirst = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB);
  }

  public DialogUtils() {

  }

  /**
   * Adds a button only when both its text and its listener are present. With positiveFirst, the
   * cancel pair goes in the positive slot and the ok pair in the negative slot.
   */
  public static AlertDialog.Builder addButtons(Context m_context, String ok_msg, DialogInterface.OnClickListener l, String cancel_msg, DialogInterface.OnClickListener cl){
      AlertDialog.Builder builder = new AlertDialog.Builder(m_context);
      if(DialogUtils.positiveFirst){
          if(!TextUtils.isEmpty(cancel_msg) && null != cl){
              builder.setPositiveButton(cancel_msg, cl);
          }
          if(!TextUtils.isEmpty(ok_msg) && null != l){
              builder.setNegativeButton(ok_msg, l);
          }
      }else{
          if(!TextUtils.isEmpty(ok_msg) && null != l){
              builder.setPositiveButton(ok_msg, l);
          }
          if(!TextUtils.isEmpty(cancel_msg) && null != cl){
              builder.setNegativeButton(cancel_msg, cl);
          }
      }
    return builder;
  }


  /**
   * Buttons with empty text are left out, but their listener may be null. The dialog ignores
   * outside touches and the back key. A failure to show is ignored, and the created dialog is
   * returned either way.
   */
  public static Dialog showAlertDialog(Context context, String title, String strContent, String positive, DialogInterface.OnClickListener positiveLstner,  String negative, DialogInterface.OnClickListener negativeLstner) {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);

    if(DialogUtils.positiveFirst){
          // Same slot swap as addButtons: negative text in the positive slot when positiveFirst is
          // set.
          if(!TextUtils.isEmpty(negative)){
              localBuilder.setPositiveButton(negative, negativeLstner);
          }
          if(!TextUtils.isEmpty(positive)){
                  localBuilder.setNegativeButton(positive, positiveLstner);
          }
      }else{
          if(!TextUtils.isEmpty(positive)){
              localBuilder.setPositiveButton(positive, positiveLstner);
          }
          if(!TextUtils.isEmpty(negative)){
              localBuilder.setNegativeButton(negative, negativeLstner);
          }
      }

    localBuilder.setTitle(title);
    localBuilder.setMessage(strContent);
    Dialog localDialog = localBuilder.create();
    localDialog.setCanceledOnTouchOutside(false);
    // Without this listener, back would close the dialog despite setCanceledOnTouchOutside(false).
    localDialog.setOnKeyListener(new BackKeyListener());
   
    try{localDialog.show();}catch(Throwable t){}
    return localDialog;
  }
}
