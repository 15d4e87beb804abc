/*
 * Runnable that finishes the MainActivity it was built with each time it is run.
 */
package app.ui;

import com.baifengu.app.MainActivity;

public final class FinishActivityTask implements Runnable {

    public final MainActivity activity;

    public FinishActivityTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run(){
        activity.finish();
    }
}
