/*
 * Robolectric test that drives the text-setting screen through its own views. Clicking a radio
 * button writes "type_text" to the default shared preferences, and TextShaper.prepareText then
 * reads that value through its static context. The done button starts MainActivity and finishes
 * the screen. "show_start" is checked only after the controller pauses the finishing activity.
 */
package com.selvoza.bahrampoor.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TextSettingTest {

    /** The radios store "type_text" that prepareText follows, done opens the main screen, leaving stores "show_start" false. */
    @Test
    public void choosesTextTypeAndGoesToMain() {
        ActivityController<TextSetting> controller = Robolectric.buildActivity(TextSetting.class).setup();
        TextSetting setting = controller.get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(setting);
        // prepareText reads its mode through this static context, so it is pointed at the same
        // application whose preferences the radios write.
        TextShaper.context = setting.getApplicationContext();
        setting.findViewById(R.id.radio2).performClick();
        assertEquals("2", prefs.getString("type_text", null));
        // Mode "2" shapes the word into the presentation forms U+FE91 and U+FE8E. Mode "1",
        // checked next, returns it unchanged.
        assertEquals("\ufe91\ufe8e", TextShaper.prepareText("با"));
        setting.findViewById(R.id.radio1).performClick();
        assertEquals("1", prefs.getString("type_text", null));
        assertEquals("با", TextShaper.prepareText("با"));
        assertFalse(prefs.contains("show_start"));
        setting.findViewById(R.id.button1).performClick();
        // Robolectric records started intents rather than opening them, so the next screen is
        // checked by the class name in the recorded intent.
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
        controller.pause();
        assertFalse(prefs.getBoolean("show_start", true));
    }
}
