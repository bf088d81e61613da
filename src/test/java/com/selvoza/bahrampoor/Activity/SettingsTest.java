/*
 * Builds the Settings preference screen, checks that setup writes both defaults into the default
 * SharedPreferences, then clicks rows by position and reads the stored values back.
 */
package com.selvoza.bahrampoor.Activity;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The screen stores both defaults; tapping the rows turns "shownotification" off and picks an "updatePeriod". */
    @Test
    public void editsBothPreferences() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertTrue(prefs.getBoolean("shownotification", false));
        assertEquals("60", prefs.getString("updatePeriod", null));
        ListView list = settings.getListView();
        // Row 0 is the notification switch; a click flips the stored true to false.
        list.performItemClick(null, 0, 0);
        assertFalse(prefs.getBoolean("shownotification", true));
        // Row 1 opens a choice dialog, and idling the looper lets it show before it is read.
        list.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first choice stores "15" in place of the default "60".
        dialog.getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("15", prefs.getString("updatePeriod", null));
    }
}
