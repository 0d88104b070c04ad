/*
 * Closes the time picker's dialog on a click. It first calls tryVibrate, then cancels the dialog
 * the picker shows, and skips the cancel when getDialog returns null.
 */
package app.timepicker;

import android.view.View;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

public final class TimePickerCancelListener implements View.OnClickListener {
    public final TimePickerDialog dialog;

    public TimePickerCancelListener(TimePickerDialog timePickerDialog) {
        this.dialog = timePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.tryVibrate();
        if (dialog.getDialog() != null) {
            dialog.getDialog().cancel();
        }
    }
}
