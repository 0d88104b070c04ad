/*
 * Static helpers that read only the calendar year from a DateRangeLimiter's start and end dates.
 */
package app.datepicker;

import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter;

import java.util.Calendar;

public final class DateRangeLimiterDefaults {
    /**
     * These return the year of each bound.
     */
    public static int getMaxYear(DateRangeLimiter dateRangeLimiter) {
        // Month and day are dropped, so any two end dates in the same year give the same maximum.
        return dateRangeLimiter.getEndDate().get(Calendar.YEAR);
    }

    public static int getMinYear(DateRangeLimiter dateRangeLimiter) {
        return dateRangeLimiter.getStartDate().get(Calendar.YEAR);
    }
}
