/*
 * Runnable that dismisses the host's dialog if one exists and discards any exception from dismiss,
 * so it can be posted without checking state first.
 */
package app.dialog;

public final class DismissDialogTask implements Runnable{
    public final DialogHost holder;

    public DismissDialogTask(DialogHost holder){
        this.holder = holder;
    }

    @Override
    public final void run(){
        if(DialogHost.getDialog(holder) != null) {
            try {
                DialogHost.getDialog(holder).dismiss();
            }catch (Exception e){
            }
        }
    }
}
