/*
 * Confirms the date picker on a click. After tryVibrate it reports the chosen date through
 * notifyOnDateListener, and only then dismisses the picker, so the report comes before closing.
 */
package app.datepicker;

import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public final class DatePickerOkListener implements View.OnClickListener {
    public final DatePickerDialog dialog;

    public DatePickerOkListener(DatePickerDialog datePickerDialog) {
        this.dialog = datePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.tryVibrate();
        dialog.notifyOnDateListener();
        dialog.dismiss();
    }
}
