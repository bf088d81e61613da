/*
 * Converts a Gregorian date to a Jalali "year/month/day" string by arithmetic rather than lookup
 * tables. It counts days from a fixed epoch and divides by a mean tropical year to get both the
 * year and the day of year. That day is then split into six 31-day months followed by 30-day
 * months.
 */
package com.selvoza.bahrampoor.util;

public final class PersianCalendar {

	private static double tropicalYearDays = 365.24219879;
	private static double gregorianYearDays = 365.2425;
	private static double epochDayOffset = 629964.0;
	
	private static double monthOfDayOfYear( double day ) {

		if ( day <= 186.0 ) {
			return Math.ceil( day / 31.0 );
		}
		else {
			return Math.ceil( ( day - 186.0 ) / 30.0 ) + 6.0;
		}
	}
	
	public static String formatJalaliDate( int gy,	int gm,	int gd ) {

		double gregorianEpoch = epochDayOffset + Math.ceil( ( gy - 1 ) * gregorianYearDays );

		double g_y = gy;
		double g_m = gm;
		double g_d = gd;

		// Index 0 is a zero placeholder so the loop sums only the months before gm: gm = 3 adds 0
		// + 31 + 28 = 59 in a common year, and gm above 12 runs past the array.
		double[] doy = {0.0, 31.0, 28.0, 31.0, 30.0, 31.0, 30.0, 31.0, 31.0, 30.0, 31.0, 30.0, 31.0};
			
		if ( g_y % 4.0 == 0.0 && ( g_y % 100.0 != 0.0 || g_y % 400.0 == 0.0 ) ) {
			doy[2] = 29.0;
		}
		
		double jdoy = 0.0;
		for ( int i = 0; i < g_m; i++ ) {
			jdoy += doy[i];
		}
			
		jdoy += g_d - 2.0 + gregorianEpoch;
		double elapsedYears = jdoy / tropicalYearDays;
		double jy = Math.ceil( jdoy / tropicalYearDays ) - 2346.0;
		
		double jdoy2 = Math.floor((elapsedYears-Math.floor(elapsedYears))*365.0) + 1.0;

		StringBuffer date = new StringBuffer();
		date.append( ( int ) jy + "/" );
		date.append( ( int ) monthOfDayOfYear(jdoy2) + "/" );

		// Example: day of year 187 gives month ceil(1 / 30) + 6 = 7 and day 187 - 186 - 0 = 1;
		// jdoy2 lies between 1 and 365, so the last possible day is 12/29.
		return date.append( ( int ) ( monthOfDayOfYear(jdoy2) <= 6.0 ? ( jdoy2 - ( monthOfDayOfYear(jdoy2) - 1.0 ) * 31.0 ) : ( jdoy2 - 186.0 - ( monthOfDayOfYear(jdoy2) - 7.0 ) * 30.0 ) ) ).toString();
	}
}
