package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.baifengu.app.R;

/**
 * Holds one loading dialog for a context. ShowDialogTask creates it on first use and
 * DismissDialogTask closes it.
 */
public final class DialogHost{
    public final Context context;
    /**
     * Null until the first show. Repeated shows reuse this one dialog, so only one is ever on
     * screen per host.
     */
    public Dialog dialog;

    public DialogHost(Context context){
        this.context = context;
    }

    public static Dialog getDialog(DialogHost host){
        return host.dialog;
    }

    public static void setDialog(DialogHost host, Dialog dialog){
        host.dialog = dialog;
    }

    public static Context getContext(DialogHost host){
        return host.context;
    }

    /**
     * A title-less dialog showing only a spinning ProgressBar.
     */
    public final class HostDialog extends Dialog{
        /**
         * Not static, so a HostDialog can only be built through an existing DialogHost instance.
         */
        public HostDialog(Context context){
            super(context, R.style.rp_common_dialog_style);
            setContentView(new ProgressBar(context));
        }
    }
}
