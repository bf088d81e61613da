package com.selvoza.bahrampoor.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PersianCalendarTest {

    /** Known Gregorian dates give their Jalali year/month/day without zero padding, across the 31- and 30-day halves. */
    @Test
    public void convertsKnownDates() {
        assertEquals("1403/1/1", PersianCalendar.formatJalaliDate(2024, 3, 20));
        assertEquals("1402/12/29", PersianCalendar.formatJalaliDate(2024, 3, 19));
        assertEquals("1403/6/31", PersianCalendar.formatJalaliDate(2024, 9, 21));
        assertEquals("1403/7/1", PersianCalendar.formatJalaliDate(2024, 9, 22));
        assertEquals("1402/7/9", PersianCalendar.formatJalaliDate(2023, 10, 1));
    }
}
