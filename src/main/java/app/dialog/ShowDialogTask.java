/*
 * Runnable that creates the host's HostDialog from the host's context on its first run and reuses
 * it afterwards. It shows the dialog only when it is not already showing, and discards exceptions
 * from show.
 */
package app.dialog;

public final class ShowDialogTask implements Runnable{
    public final DialogHost holder;

    public ShowDialogTask(DialogHost holder){
        this.holder = holder;
    }

    @Override
    public final void run(){
        if(DialogHost.getDialog(holder) == null){
            DialogHost.setDialog(holder, holder.new HostDialog(DialogHost.getContext(holder)));
        }

        try{
            if(!DialogHost.getDialog(holder).isShowing()){
                DialogHost.getDialog(holder).show();
            }
        }catch(Exception e){
        }
    }
}
