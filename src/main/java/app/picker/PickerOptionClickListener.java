package app.picker;

import android.content.DialogInterface;

import com.my.navm8.Activity.ImagePickerActivity;

public final class PickerOptionClickListener implements DialogInterface.OnClickListener {
    public final ImagePickerActivity.PickerOptionListener listener;

    public PickerOptionClickListener(ImagePickerActivity.PickerOptionListener pickerOptionListener) {
        this.listener = pickerOptionListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dialog item 0 is the camera and 1 the gallery, so these indexes must match the order of
        // the dialog's items. Other indexes do nothing.
        ImagePickerActivity.PickerOptionListener pickerOptionListener = this.listener;
        String str = ImagePickerActivity.INTENT_IMAGE_PICKER_OPTION;
        if (i == 0) {
            pickerOptionListener.onTakeCameraSelected();
        } else if (i == 1) {
            pickerOptionListener.onChooseGallerySelected();
        }
    }
}
