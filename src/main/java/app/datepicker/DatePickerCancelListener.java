/*
 * Closes the date picker's dialog on a click. It first calls tryVibrate, then cancels the dialog
 * the picker shows, and skips the cancel when getDialog returns null.
 */
package app.datepicker;

import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public final class DatePickerCancelListener implements View.OnClickListener {
    public final DatePickerDialog dialog;

    public DatePickerCancelListener(DatePickerDialog datePickerDialog) {
        this.dialog = datePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.tryVibrate();
        if (dialog.getDialog() != null) {
            dialog.getDialog().cancel();
        }
    }
}
