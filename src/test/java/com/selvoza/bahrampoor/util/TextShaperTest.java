package com.selvoza.bahrampoor.util;

import static com.selvoza.bahrampoor.util.TextShaper.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextShaperTest {

    /** A missing or other mode shapes (null gives ""); mode "1" or shaping off returns the text as is, null included. */
    @Test
    public void prepareTextFollowsMode() {
        TextShaper.context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(TextShaper.context);
        assertEquals("\ufe91\ufe8e", prepareText("با"));
        assertEquals("", prepareText(null));
        prefs.edit().putString("type_text", "1").commit();
        assertEquals("با", prepareText("با"));
        assertNull(prepareText(null));
        prefs.edit().putString("type_text", "2").commit();
        TextShaper.shapingEnabled = false;
        try {
            assertEquals("با", prepareText("با"));
            assertEquals("با", shapeArabic("با"));
        } finally {
            TextShaper.shapingEnabled = true;
        }
    }

    /** Letters take initial, medial, final or isolated forms by their neighbours; right-joining letters start a new join; ZWNJ breaks it; lam-alef becomes a ligature. */
    @Test
    public void shapesJoiningForms() {
        assertEquals("\ufe8f", shapeArabic("ب"));
        assertEquals("\ufe91\ufe92\ufe90", shapeArabic("ببب"));
        assertEquals("\ufea9\ufe8d\ufea9", shapeArabic("داد"));
        assertEquals("\ufea9\ufe91\ufeaa", shapeArabic("دبد"));
        assertEquals("\ufb90\ufbfd", shapeArabic("کی"));
        assertEquals("\ufe8f \ufe8f", shapeArabic("ب\u200cب"));
        assertEquals("\ufefb", shapeArabic("لا"));
        assertEquals("\ufeb3\ufefc\ufee1", shapeArabic("سلام"));
    }

    /** Runs of Latin letters and digits (Persian ones too) swap places with the Arabic runs around them; pure Latin stays. */
    @Test
    public void reordersLatinRunsAndDigits() {
        assertEquals("\ufe8fabc \ufe8f ", shapeArabic("ب abc ب"));
        assertEquals("12\ufe8f ", shapeArabic("ب 12"));
        assertEquals("\u06f1\u06f2\ufe8f ", shapeArabic("ب \u06f1\u06f2"));
        assertEquals("abc 12", shapeArabic("abc 12"));
    }
}
