/*
 * Handles the photo menu rows for MainActivity: it closes the photo choice dialog if one exists,
 * then acts on the clicked position.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.baifengu.app.MainActivity;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;

    public MenuItemClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int idx, long id){
        if(MainActivity.getPhotoChoiceDialog(activity) != null){
            MainActivity.getPhotoChoiceDialog(activity).dismiss();
        }
        // Position 0 starts the photo permission check, 1 opens the album picker, and any other
        // position, such as 2, cancels the upload.
        if(idx == 0){
            MainActivity.triggerCheckPhotoPermission(activity);
        }else if(idx == 1){
            MainActivity.triggerGetPicFromAlbum(activity);
        }else{
            MainActivity.cancelUpload(activity);
        }
    }
}
