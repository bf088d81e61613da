/*
 * Turns Arabic-script text into the positional glyph forms listed in unicodeForms, for display
 * with the bundled fonts. prepareText reads the "type_text" preference through the static context
 * and, unless it is "1" or shapingEnabled is false, hands the text to shapeArabic. shapeArabic
 * chooses each letter's isolated, initial, medial or final form from its neighbours, then merges
 * the lamAlef pairs into single characters. It finally calls reorderLtrRuns, which reverses the
 * order of the Latin/digit and Arabic runs. The two font loaders each cache one Typeface in a
 * static field.
 */
package com.selvoza.bahrampoor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

public final class TextShaper {

	/**
	 * Must be set before prepareText is called, because it is used to open the default shared
	 * preferences.
	 */
	public static Context context = null;
	/**
	 * When false, prepareText and shapeArabic both return their input unchanged, null included.
	 */
	public static boolean shapingEnabled = true;

	/**
	 * Each of these pairs is the 0x0644 row's initial or medial form followed by the 0x0627 row's
	 * final form, exactly as shapeArabic produces them. shapeArabic swaps lamAlefInitial for
	 * lamAlefIsolated and lamAlefMedial for lamAlefFinal, so its output gets one character shorter
	 * for each match.
	 */
	private static final String lamAlefInitial = Character.toString((char) 0xfedf) + Character.toString((char)0xfe8e);
	private static final String lamAlefMedial = Character.toString((char) 0xfee0) + Character.toString((char)0xfe8e);
	private static final String lamAlefIsolated = Character.toString((char) 0xfefb);
	private static final String lamAlefFinal = Character.toString((char) 0xfefc);
	private static final String lamAlefSpecialInitial = Character.toString((char) 0xe1) + Character.toString((char)0xbb);
	private static final String lamAlefSpecialMedial = Character.toString((char) 0x90) + Character.toString((char)0xbb);
	private static final String ligatureMarkA = Character.toString((char) 0xd9);
	private static final String ligatureMarkB = Character.toString((char) 0xd9);

	private static Typeface naskhFont;
	private static Typeface nevisFont;
	
	/**
	 * The font is created from assets on the first call and kept in the static field, so later
	 * calls return the same Typeface and ignore their context argument.
	 */
	public static final Typeface loadNevisFont( Context context ) {
		if ( nevisFont == null ) {
			nevisFont = Typeface.createFromAsset( context.getAssets(), "fonts/DastNevis.ttf" );
		}
		return nevisFont;
	}
	
	public static final Typeface loadNaskhFont( Context context ) {
		if ( naskhFont == null ) {
			naskhFont = Typeface.createFromAsset( context.getAssets(), "fonts/DroidNaskh.ttf" );
		}
		return naskhFont;
	}
	
	
	public static final String prepareText( String originalString ) {

		// Starts as "1" so that, if reading the preference throws, the text is returned unshaped.
		String typeText = "1";
		try {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(TextShaper.context);
			// With no stored value this returns the default "", which is not "1", so shaping then
			// goes ahead.
			typeText = pref.getString("type_text","");
		}
		catch (Exception e) {}
		
		// FOR LAYOUT MODE 1
		if ( typeText.equals("1") || !TextShaper.shapingEnabled ) {
			return originalString;
		}
		
		// FOR LAYOUT MODE 2
		if ( originalString == null ) {
			// Null becomes "" only at this point, after the mode check; in mode 1 a null input
			// comes back as null.
			return "";
		}

		String finalString = shapeArabic( originalString );
		
		return finalString;
	}

	
/*---------------------------------------- SHAPE ------------------------------------------------*/
	
	public static final String shapeArabic( String s ) {

		if(!TextShaper.shapingEnabled){
			return s;
		}
		else if(s==null){
			return "";
		}
		
		
		// Keeping two copies means neighbour checks read the original letters from chars while
		// results go into shaped, so no decision sees a form that was already substituted.
		char[] shaped = s.toCharArray();
		char[] chars = s.toCharArray();
		
		for (int i = 0; i < s.length(); i++) {
			
			
			// Only code points 1569 to 1610 and the seven listed after them are shaped; everything
			// else, such as spaces, digits and Latin text, is copied as is.
			if ((((chars[i] >= 1569) && (chars[i] <= 1610)) || (chars[i] == 1662) || (chars[i] == 1670) || (chars[i] == 1688) || (chars[i] == 1705) || (chars[i] == 1711) || (chars[i] == 1740) || (chars[i] == 1728)) ) {
				
				// key starts at the table length as a not-found marker, so a code point inside the
				// range that has no row keeps its own character.
				int key = unicodeForms.length;
				for ( int j = 0; j < unicodeForms.length; j++ ) {
					if ( unicodeForms[j].character == chars[i] ) {
						key = j;
						break;
					}
				}
					
				// The letter counts as joining forward when the next character is a both-sides
				// connecting letter or one of the fourteen code points below. Whether the letter
				// itself can join forward is left to its table row: rows such as 0x0630 repeat the
				// isolated form as initial and the final form as medial.
				boolean candidateForNextGlyph = false;
				if( i == s.length() - 1 ){
					candidateForNextGlyph = false;
				}
				else if( isConnectingLetter(chars[i+1])){
					candidateForNextGlyph = true;
				}
				else if (	chars[i+1] == 1575 ||
							chars[i+1] == 1571 ||
							chars[i+1] == 1573 ||
							chars[i+1] == 1570 ||
							chars[i+1] == 1583 ||
							chars[i+1] == 1584 ||
							chars[i+1] == 1585 ||
							chars[i+1] == 1586 ||
							chars[i+1] == 1608 ||
							chars[i+1] == 1572 ||
							chars[i+1] == 1577 ||
							chars[i+1] == 1609 ||
							chars[i+1] == 1688 ||
							chars[i+1] == 1728
						 ){
					candidateForNextGlyph = true;
				}
				else{
					candidateForNextGlyph = false;
				}
					
				
				// The letter joins backward only when the previous character is in
				// isConnectingLetter's list. So after a character such as 0x0627, which is not in
				// that list, the next letter starts fresh with an initial or isolated form.
				boolean connectivePreviousGlyph = false;
				if( i == 0 ){
					connectivePreviousGlyph = false;
				}
				else if ( isConnectingLetter(chars[i-1])){
					connectivePreviousGlyph = true;
				}
				else{
					connectivePreviousGlyph = false;
				}
				
				// The four conditions below are mutually exclusive. Example with code points 1576,
				// 1578 and 1606, all connecting: index 0 has no previous and a connecting next, so
				// it gets the initial form; index 1 has both, so medial; index 2 has a connecting
				// previous and no next, so final.
				if(key < unicodeForms.length ){
					if ( connectivePreviousGlyph && candidateForNextGlyph ){
						shaped[i] = unicodeForms[key].medialForm;
					}
					if ( connectivePreviousGlyph && !candidateForNextGlyph ){
						shaped[i] = unicodeForms[key].finalForm;
					}
					if ( !connectivePreviousGlyph && candidateForNextGlyph ){
						shaped[i] = unicodeForms[key].initialForm;
					}
					if ( !connectivePreviousGlyph && !candidateForNextGlyph ){
						shaped[i] = unicodeForms[key].isolatedForm;
					}
				}
				else{
					shaped[i] = chars[i];
				}
			}
			else{
				shaped[i] = chars[i];
			}		
		}
		
		String final_string = "";
		for (int i = 0; i < shaped.length; i++) {
			final_string += shaped[i];
		}
		
		// This replacement runs after shaping, and 8204 is in neither neighbour list. So the
		// letter before it has already been given a form that does not join forward, and the
		// character itself then becomes a plain space.
		final_string = final_string.replace( (char)8204, (char)32 );
		final_string = final_string.replace( lamAlefInitial, lamAlefIsolated );
		final_string = final_string.replace( lamAlefMedial, lamAlefFinal );
		// Reordering comes last, so it works on characters that are already shaped and merged.
		final_string = reorderLtrRuns( final_string );
		
		return final_string;
	}

	// Reorders runs of Latin letters and digits relative to the surrounding Arabic text
	private static final String reorderLtrRuns(String s) {

		// L holds the run being built and R the finished runs, each newly finished run prepended.
		// Runs therefore come out in reverse order, while the characters inside each run keep
		// their original order.
		String R = "";
		String L = "";
		int direction = 0;
		
		char[] temp = s.toCharArray();
		
		for ( int i = 0; i < temp.length; i++ ) {
			// The Latin class is any char from 'A' to 'z', which also takes in the six marks
			// between 'Z' and 'a', or any digit per Character.isDigit, Arabic-Indic digits
			// included.
			if ( ( ( temp[i] >= 'A' && temp[i] <= 'z' ) || Character.isDigit( temp[i] ) ) && direction != 1 ) {
				R = L + R;
				L = "" + temp[i];
				direction = 1;
			}
			else if ( (temp[i] >= 1569) && !Character.isDigit( temp[i] ) && (direction != 0) ) {
				R = L + R;
				L = "" + temp[i];
				direction = 0;
			}
			else {
				L += temp[i];
			}
		}
		
		// Example: "AB", then one character x at 1569 or above, then "12" form the runs "AB", "x"
		// and "12", leaving R = "xAB" and L = "12", so the result is "12xAB".
		return L + R;
	}

	private static final boolean isConnectingLetter(char c) {
		// Holds the letters that join on both sides; the 28-entry array is rebuilt on every call
		// and searched linearly, and shapeArabic calls this up to twice per shaped letter.
		char[] connectingChars = {1580, 1581, 1582, 1607, 1593, 1594, 1601,
				1602, 1579, 1589, 1590, 1591, 1603, 1605, 1606, 1578, 1604,
				1576, 1610, 1587, 1588, 1592, 1662, 1670, 1705, 1711, 1740,
				1574 };

		boolean connects = false;
		
		for (int k = 0; k < connectingChars.length; k++) {
			if (c == connectingChars[k]) {
				connects = true;
				break;
			}
		}
		return connects;
	}
	
	
	
	/**
	 * Each row gives a code point, then its final, initial, medial and isolated forms in
	 * GlyphForms' constructor order. shapeArabic finds a row by linear search on character. For
	 * letters that join only backward, the initial column repeats the isolated form and the medial
	 * column repeats the final form.
	 */
	static GlyphForms[] unicodeForms = {
			new GlyphForms((char) 0x0630, (char) 0xfeac, (char) 0xfeab, (char) 0xfeac, (char) 0xfeab),
			new GlyphForms((char) 0x062f, (char) 0xfeaa, (char) 0xfea9, (char) 0xfeaa, (char) 0xfea9),
			new GlyphForms((char) 0x062c, (char) 0xfe9e, (char) 0xfe9f, (char) 0xfea0, (char) 0xfe9d),
			new GlyphForms((char) 0x062d, (char) 0xfea2, (char) 0xfea3, (char) 0xfea4, (char) 0xfea1),
			new GlyphForms((char) 0x062e, (char) 0xfea6, (char) 0xfea7, (char) 0xfea8, (char) 0xfea5),
			new GlyphForms((char) 0x0647, (char) 0xfeea, (char) 0xfeeb, (char) 0xfeec, (char) 0xfee9),
			new GlyphForms((char) 0x0639, (char) 0xfeca, (char) 0xfecb, (char) 0xfecc, (char) 0xfec9),
			new GlyphForms((char) 0x063a, (char) 0xfece, (char) 0xfecf, (char) 0xfed0, (char) 0xfecd),
			new GlyphForms((char) 0x0641, (char) 0xfed2, (char) 0xfed3, (char) 0xfed4, (char) 0xfed1),
			new GlyphForms((char) 0x0642, (char) 0xfed6, (char) 0xfed7, (char) 0xfed8, (char) 0xfed5),
			new GlyphForms((char) 0x062b, (char) 0xfe9a, (char) 0xfe9b, (char) 0xfe9c, (char) 0xfe99),
			new GlyphForms((char) 0x0635, (char) 0xfeba, (char) 0xfebb, (char) 0xfebc, (char) 0xfeb9),
			new GlyphForms((char) 0x0636, (char) 0xfebe, (char) 0xfebf, (char) 0xfec0, (char) 0xfebd),
			new GlyphForms((char) 0x0637, (char) 0xfec2, (char) 0xfec3, (char) 0xfec4, (char) 0xfec1),
			new GlyphForms((char) 0x0643, (char) 0xfeda, (char) 0xfedb, (char) 0xfedc, (char) 0xfed9),
			new GlyphForms((char) 0x0645, (char) 0xfee2, (char) 0xfee3, (char) 0xfee4, (char) 0xfee1),
			new GlyphForms((char) 0x0646, (char) 0xfee6, (char) 0xfee7, (char) 0xfee8, (char) 0xfee5),
			new GlyphForms((char) 0x062a, (char) 0xfe96, (char) 0xfe97, (char) 0xfe98, (char) 0xfe95),
			new GlyphForms((char) 0x0627, (char) 0xfe8e, (char) 0xfe8d, (char) 0xfe8e, (char) 0xfe8d),
			new GlyphForms((char) 0x0644, (char) 0xfede, (char) 0xfedf, (char) 0xfee0, (char) 0xfedd),
			new GlyphForms((char) 0x0628, (char) 0xfe90, (char) 0xfe91, (char) 0xfe92, (char) 0xfe8f),
			new GlyphForms((char) 0x064a, (char) 0xfef2, (char) 0xfef3, (char) 0xfef4, (char) 0xfef1),
			new GlyphForms((char) 0x0633, (char) 0xfeb2, (char) 0xfeb3, (char) 0xfeb4, (char) 0xfeb1),
			new GlyphForms((char) 0x0634, (char) 0xfeb6, (char) 0xfeb7, (char) 0xfeb8, (char) 0xfeb5),
			new GlyphForms((char) 0x0638, (char) 0xfec6, (char) 0xfec7, (char) 0xfec8, (char) 0xfec5),
			new GlyphForms((char) 0x0632, (char) 0xfeb0, (char) 0xfeaf, (char) 0xfeb0, (char) 0xfeaf),
			new GlyphForms((char) 0x0648, (char) 0xfeee, (char) 0xfeed, (char) 0xfeee, (char) 0xfeed),
			new GlyphForms((char) 0x0629, (char) 0xfe94, (char) 0xfe93, (char) 0xfe94, (char) 0xfe93),
			new GlyphForms((char) 0x0649, (char) 0xfef0, (char) 0xfeef, (char) 0xfef0, (char) 0xfeef),
			new GlyphForms((char) 0x0631, (char) 0xfeae, (char) 0xfead, (char) 0xfeae, (char) 0xfead),
			new GlyphForms((char) 0x0624, (char) 0xfe86, (char) 0xfe85, (char) 0xfe86, (char) 0xfe85),
			new GlyphForms((char) 0x0621, (char) 0xfe80, (char) 0xfe80, (char) 0xfe80, (char) 0xfe80),
			new GlyphForms((char) 0x0626, (char) 0xfe8a, (char) 0xfe8b, (char) 0xfe8c, (char) 0xfe89),
			new GlyphForms((char) 0x0623, (char) 0xfe84, (char) 0xfe83, (char) 0xfe84, (char) 0xfe83),
			new GlyphForms((char) 0x0622, (char) 0xfe82, (char) 0xfe81, (char) 0xfe82, (char) 0xfe81),
			new GlyphForms((char) 0x0625, (char) 0xfe88, (char) 0xfe87, (char) 0xfe88, (char) 0xfe87),
			new GlyphForms((char) 0x067e, (char) 0xfb57, (char) 0xfb58, (char) 0xfb59, (char) 0xfb56),
			new GlyphForms((char) 0x0686, (char) 0xfb7b, (char) 0xfb7c, (char) 0xfb7d, (char) 0xfb7a),
			new GlyphForms((char) 0x0698, (char) 0xfb8b, (char) 0xfb8a, (char) 0xfb8b, (char) 0xfb8a),
			new GlyphForms((char) 0x06a9, (char) 0xfb8f, (char) 0xfb90, (char) 0xfb91, (char) 0xfb8e),
			new GlyphForms((char) 0x06af, (char) 0xfb93, (char) 0xfb94, (char) 0xfb95, (char) 0xfb92),
			new GlyphForms((char) 0x06cc, (char) 0xfbfd, (char) 0xfef3, (char) 0xfef4, (char) 0xfbfc),
			new GlyphForms((char) 0x06c0, (char) 0xfba5, (char) 0xfba4, (char) 0xfba5, (char) 0xfba4)
	};

	


	/**
	 * Has the same code points and column order as unicodeForms, but every form is a value below
	 * 0x100.
	 */
	static GlyphForms[] cp1256Forms = {
			new GlyphForms((char) 0x0630, (char) 0xb5, (char) 0x82, (char) 0xb5, (char) 0x82),
			new GlyphForms((char) 0x062f, (char) 0xb4, (char) 0x81, (char) 0xb4, (char) 0x81),
			new GlyphForms((char) 0x062c, (char) 0x9b, (char) 0xb1, (char) 0xf9, (char) 0xbf),
			new GlyphForms((char) 0x062d, (char) 0x9c, (char) 0xb2, (char) 0xfa, (char) 0xc0),
			new GlyphForms((char) 0x062e, (char) 0x9d, (char) 0xb3, (char) 0xfe, (char) 0xc1),
			new GlyphForms((char) 0x0647, (char) 0xac, (char) 0xe4, (char) 0x93, (char) 0xd5),
			new GlyphForms((char) 0x0639, (char) 0xc9, (char) 0xd3, (char) 0x8b, (char) 0xa4),
			new GlyphForms((char) 0x063a, (char) 0xca, (char) 0xdd, (char) 0x8c, (char) 0xa5),
			new GlyphForms((char) 0x0641, (char) 0xa6, (char) 0xde, (char) 0x8d, (char) 0xcc),
			new GlyphForms((char) 0x0642, (char) 0xa7, (char) 0xdf, (char) 0x8e, (char) 0xce),
			new GlyphForms((char) 0x062b, (char) 0xbd, (char) 0xaf, (char) 0xea, (char) 0x99),
			new GlyphForms((char) 0x0635, (char) 0xc4, (char) 0xc8, (char) 0x87, (char) 0xa0),
			new GlyphForms((char) 0x0636, (char) 0xc5, (char) 0xcb, (char) 0x88, (char) 0xa1),
			new GlyphForms((char) 0x0637, (char) 0xc6, (char) 0xcd, (char) 0xcd, (char) 0xa2),
			new GlyphForms((char) 0x0643, (char) 0xcf, (char) 0xe0, (char) 0x8f, (char) 0xa8),
			new GlyphForms((char) 0x0645, (char) 0xd2, (char) 0xe2, (char) 0x91, (char) 0xaa),
			new GlyphForms((char) 0x0646, (char) 0xd4, (char) 0xe3, (char) 0x92, (char) 0xab),
			new GlyphForms((char) 0x062a, (char) 0xbd, (char) 0xaf, (char) 0xea, (char) 0x99),
			new GlyphForms((char) 0x0627, (char) 0xbb, (char) 0x80, (char) 0xbb, (char) 0x80),
			new GlyphForms((char) 0x0644, (char) 0xd1, (char) 0xe1, (char) 0x90, (char) 0xa9),
			new GlyphForms((char) 0x0628, (char) 0xbc, (char) 0xae, (char) 0xe9, (char) 0x98),
			new GlyphForms((char) 0x064a, (char) 0xdc, (char) 0xe6, (char) 0x95, (char) 0xdc),
			new GlyphForms((char) 0x0633, (char) 0xc2, (char) 0xb8, (char) 0xb8, (char) 0x9e),
			new GlyphForms((char) 0x0634, (char) 0xc3, (char) 0xb9, (char) 0xb9, (char) 0x9f),
			new GlyphForms((char) 0x0638, (char) 0xc7, (char) 0xcd, (char) 0xcd, (char) 0xc7),
			new GlyphForms((char) 0x0632, (char) 0xb7, (char) 0xb7, (char) 0xb7, (char) 0xb7),
			new GlyphForms((char) 0x0648, (char) 0x94, (char) 0x94, (char) 0x94, (char) 0x94),
			new GlyphForms((char) 0x0629, (char) 0xda, (char) 0xda, (char) 0xda, (char) 0xda),
			new GlyphForms((char) 0x0649, (char) 0xdc, (char) 0xe6, (char) 0x95, (char) 0xdc),
			new GlyphForms((char) 0x0631, (char) 0xb6, (char) 0xb6, (char) 0xb6, (char) 0xb6),
			new GlyphForms((char) 0x0624, (char) 0xe7, (char) 0xe7, (char) 0xe7, (char) 0xe7),
			new GlyphForms((char) 0x0621, (char) 0xba, (char) 0xba, (char) 0xba, (char) 0xba),
			new GlyphForms((char) 0x0626, (char) 0xd7, (char) 0xe8, (char) 0x97, (char) 0xd7),
			new GlyphForms((char) 0x0623, (char) 0x80, (char) 0x80, (char) 0x80, (char) 0x80),
			new GlyphForms((char) 0x0622, (char) 0x80, (char) 0x80, (char) 0x80, (char) 0x80),
			new GlyphForms((char) 0x0625, (char) 0x80, (char) 0x80, (char) 0x80, (char) 0x80),
			new GlyphForms((char) 0x067e, (char) 0xbc, (char) 0xae, (char) 0xe9, (char) 0x98),
			new GlyphForms((char) 0x0686, (char) 0x9b, (char) 0xb1, (char) 0xf9, (char) 0xbf),
			new GlyphForms((char) 0x0698, (char) 0xb7, (char) 0xb7, (char) 0xb7, (char) 0xb7),
			new GlyphForms((char) 0x06a9, (char) 0xcf, (char) 0xe0, (char) 0x8f, (char) 0xa8),
			new GlyphForms((char) 0x06af, (char) 0xcf, (char) 0xe0, (char) 0x8f, (char) 0xa8),
			new GlyphForms((char) 0x06cc, (char) 0xdc, (char) 0xe6, (char) 0x95, (char) 0xdc),
			new GlyphForms((char) 0x06c0, (char) 0xac, (char) 0xe4, (char) 0x93, (char) 0xd5)
	};	
}
