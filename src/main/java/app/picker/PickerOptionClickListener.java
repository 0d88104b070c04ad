/*
 * Routes a choice from a dialog item list to the picker listener: index 0 calls
 * onTakeCameraSelected and index 1 calls onChooseGallerySelected.
 */
package app.picker;

import android.content.DialogInterface;

import com.my.navm8.Activity.ImagePickerActivity;

public final class PickerOptionClickListener implements DialogInterface.OnClickListener {
    public final ImagePickerActivity.PickerOptionListener listener;

    public PickerOptionClickListener(ImagePickerActivity.PickerOptionListener pickerOptionListener) {
        this.listener = pickerOptionListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped item. Any other value, such as BUTTON_NEGATIVE (-2),
        // does nothing.
        if (which == 0) {
            listener.onTakeCameraSelected();
        } else if (which == 1) {
            listener.onChooseGallerySelected();
        }
    }
}
