/*
 * Runnable that holds a year list position and a pixel offset, and applies them to the
 * YearPickerView when run.
 */
package app.datepicker;

import com.wdullaer.materialdatetimepicker.date.YearPickerView;

public final class YearPickerScroller implements Runnable {
    public final int position;
    public final int offset;
    public final YearPickerView yearPickerView;

    public YearPickerScroller(YearPickerView yearPickerView, int position, int offset) {
        this.yearPickerView = yearPickerView;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        // Places the item at position with its top offset pixels below the list top, then asks for
        // a layout pass.
        yearPickerView.setSelectionFromTop(position, offset);
        yearPickerView.requestLayout();
    }
}
