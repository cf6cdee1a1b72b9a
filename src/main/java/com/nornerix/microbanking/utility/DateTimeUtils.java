/*
 * Both methods go through getPastDates. It moves a Calendar by whole days and formats it with an
 * English-locale SimpleDateFormat, so digits and month names never depend on the device locale.
 */
package com.nornerix.microbanking.utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates relative to today, formatted with a pattern such as "yyyy-MM-dd".
 */
public class DateTimeUtils {

    /** The date the given number of days before today. */
    public static String getPastDates(String pattern, int days) {
        Calendar calendar = Calendar.getInstance();
        // A negative days moves forward in time. add rolls over into month and year, so days = 1
        // on 1 January gives 31 December of the year before.
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    public static String getCurrentDate(String pattern) {
        return getPastDates(pattern, 0);
    }
}
