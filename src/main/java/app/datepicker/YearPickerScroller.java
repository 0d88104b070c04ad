package app.datepicker;

import android.widget.ListView;

import com.wdullaer.materialdatetimepicker.date.YearPickerView;

public final class YearPickerScroller implements Runnable {
    public final int position;
    public final int offset;
    public final YearPickerView yearPickerView;

    public YearPickerScroller(YearPickerView yearPickerView, int i, int i2) {
        this.yearPickerView = yearPickerView;
        this.position = i;
        this.offset = i2;
    }

    @Override
    public final void run() {
        // position is a list row; offset is pixels from the list's top edge. requestLayout makes
        // the new scroll position take effect.
        ListView listView = this.yearPickerView;
        listView.setSelectionFromTop(this.position, this.offset);
        listView.requestLayout();
    }
}
