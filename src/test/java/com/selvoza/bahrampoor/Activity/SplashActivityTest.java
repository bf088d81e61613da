/*
 * Launches SplashActivity for both values of "show_start", checks its shaped caption, then
 * advances the main looper's clock to the exact 5 s boundary to see which screen starts, that the
 * splash finishes, and that no second launch follows. The activity is paused, stopped and resumed
 * before the delay ends, so a restart must not schedule a second launch.
 */
package com.selvoza.bahrampoor.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.selvoza.appspeak.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Splash: shows its text, and after 5 s opens TextSetting while "show_start" is true, else MainActivity, once however often it starts, and finishes. */
    @Test
    public void opensNextScreenAfterFiveSeconds() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("type_text", "1").commit();
        for (boolean showStart : new boolean[] {true, false}) {
            prefs.edit().putBoolean("show_start", showStart).commit();
            // Leaving the splash and coming back before the 5 s still opens the next screen once.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().restart().start().resume().get();
            assertEquals("مهارت\u200cهای ارتباطات\u060c\u200c فن بیان و سخنرانی",
                ((TextView) splash.findViewById(R.id.about_desc)).getText().toString());
            // Advancing 4900 ms and then 100 ms puts the launch exactly at 5000 ms: nothing may
            // start one step earlier.
            ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
            assertNull(shadowOf(splash).getNextStartedActivity());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals((showStart ? TextSetting.class : MainActivity.class).getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
            // Five more seconds with no new intent shows that only one launch was scheduled
            // despite the restart.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }
}
