package app.datepicker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter;
import com.wdullaer.materialdatetimepicker.date.YearPickerView;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.timepicker.TimePickerCancelListener;

@RunWith(RobolectricTestRunner.class)
public class PickerListenersTest {
    private AppCompatActivity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private <T extends DialogFragment> T show(T dialog) {
        dialog.show(activity.getSupportFragmentManager(), "picker");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private DatePickerDialog datePicker() {
        DatePickerDialog dialog = show(DatePickerDialog.newInstance((view, year, month, day) -> events.add(year + "-" + month + "-" + day), 2027, 4, 9));
        dialog.setOnCancelListener(d -> events.add("date canceled"));
        return dialog;
    }

    @Test
    public void okNotifiesTheDateAndDismisses() {
        DatePickerDialog dialog = datePicker();
        new DatePickerOkListener(dialog).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2027-4-9"), events);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cancelFiresCancelListenersAndDeliversNothing() {
        new DatePickerCancelListener(datePicker()).onClick(null);
        TimePickerDialog time = show(TimePickerDialog.newInstance((view, hour, minute, second) -> events.add("time"), 9, 30, true));
        time.setOnCancelListener(d -> events.add("time canceled"));
        new TimePickerCancelListener(time).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("date canceled", "time canceled"), events);
    }

    @Test
    public void scrollerMovesTheYearList() {
        YearPickerView years = new YearPickerView(activity, datePicker());
        years.setLayoutParams(new android.view.ViewGroup.LayoutParams(400, 400));
        activity.setContentView(years);
        shadowOf(Looper.getMainLooper()).idle();
        new YearPickerScroller(years, 50, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, years.getFirstVisiblePosition());
    }

    @Test
    public void yearDefaultsReadTheLimitersBounds() {
        Calendar start = Calendar.getInstance();
        start.set(2020, Calendar.DECEMBER, 31);
        Calendar end = Calendar.getInstance();
        end.set(2031, Calendar.JANUARY, 1);
        DateRangeLimiter limiter = (DateRangeLimiter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DateRangeLimiter.class},
                (proxy, method, args) -> method.getName().equals("getStartDate") ? start : end);
        assertEquals(2020, DateRangeLimiterDefaults.getMinYear(limiter));
        assertEquals(2031, DateRangeLimiterDefaults.getMaxYear(limiter));
    }
}
