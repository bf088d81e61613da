/*
 * Robolectric tests of the speech timer screen. The start button opens a minutes dialog, and
 * idling the main looper advances virtual time so the tick runnable can update statusText and show
 * Persian toasts. The stop, restart and silent buttons change the countdown and the ringer mode.
 * setUp builds a fresh Timer for each test and clears TextShaper's static context, which other
 * tests set, so test order does not matter.
 */
package com.selvoza.bahrampoor.Activity;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    private Timer timer;

    @Before
    public void setUp() {
        // TextShaper.context is static and outlives a test, so it is reset here before the
        // activity is built.
        TextShaper.context = null;
        timer = Robolectric.buildActivity(Timer.class).setup().get();
    }

    /**
     * Taps start, types the minutes into the newest dialog and presses its confirm button. The
     * dialog is returned so callers can check whether a later start shows a new one.
     */
    private Dialog askMinutes(String minutes) {
        timer.startButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText1)).setText(minutes);
        dialog.findViewById(R.id.button1).performClick();
        return dialog;
    }

    /**
     * Reads the text of the newest toast's custom view from its R.id.text child. A toast with such
     * a view must already have been shown.
     */
    private String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /** Start asks the minutes and counts down to the 3-minute warning; pause holds, start resumes, restart or the end clears; the ringer button toggles. */
    @Test
    public void countsDownPausesRestartsAndTogglesRinger() {
        Dialog dialog = askMinutes("4");
        // With 4 minutes entered, 61 s of virtual time brings the display to "0 : 3 : 0", where
        // the three-minute toast is expected.
        ShadowLooper.idleMainLooper(61, SECONDS);
        assertEquals("0 : 3 : 0", timer.statusText.getText().toString());
        assertTrue(lastToast().startsWith("سه دقیقه"));
        // Stop pauses the countdown: idling another 10 s leaves the display unchanged.
        timer.stopButton.performClick();
        ShadowLooper.idleMainLooper(10, SECONDS);
        assertEquals("0 : 3 : 0", timer.statusText.getText().toString());
        timer.startButton.performClick();
        // Starting again after a pause shows no new dialog, so the countdown resumes and one more
        // second gives "0 : 2 : 59".
        assertSame(dialog, ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals("0 : 2 : 59", timer.statusText.getText().toString());
        // button3 restarts: the display drops to the zero pattern "00 : 00 : 00", which is padded,
        // unlike the running "h : m : s" text.
        timer.findViewById(R.id.button3).performClick();
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertEquals("00 : 00 : 00", timer.statusText.getText().toString());
        // After a restart, start asks for the minutes again with a newly created dialog.
        Dialog again = askMinutes("1");
        assertNotSame(dialog, again);
        // A paused and resumed countdown that reaches zero also asks the minutes again.
        timer.stopButton.performClick();
        timer.startButton.performClick();
        ShadowLooper.idleMainLooper(61, SECONDS);
        assertTrue(lastToast().startsWith("سخنرانی شما به"));
        timer.startButton.performClick();
        // Once the countdown has ended, start opens another new dialog instead of resuming.
        assertNotSame(again, ShadowDialog.getLatestDialog());
        AudioManager audio = (AudioManager) timer.getSystemService(Context.AUDIO_SERVICE);
        // The silent button switches between vibrate and normal ringer mode on each tap.
        timer.silentButton.performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        timer.silentButton.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    /** A blank duration shows a prompt and keeps the dialog open without starting. */
    @Test
    public void blankMinutesAreRefused() {
        // A single space counts as blank: the dialog stays open, a prompt toast appears and start
        // stays enabled.
        Dialog dialog = askMinutes(" ");
        assertTrue(dialog.isShowing());
        assertTrue(lastToast().startsWith("لطفا زمان"));
        assertTrue(timer.startButton.isEnabled());
    }

    /** The ticker warns and vibrates at 3 min, 1 min and 30 s, and at zero ends the countdown with no tick left pending. */
    @Test
    public void tickerWarnsAndEnds() {
        Vibrator vibrator = (Vibrator) timer.getSystemService(Context.VIBRATOR_SERVICE);
        String[][] warnings = {{"180000", "سه"}, {"60000", "یک"}, {"30000", "سی"}, {"0", "سخنرانی شما به"}};
        for (String[] warning : warnings) {
            // The seconds field is set to the values from the table, given in milliseconds:
            // 180000, 60000, 30000 and 0 for 3 min, 1 min, 30 s and the end.
            timer.seconds = Integer.valueOf(warning[0]);
            // The vibrator shadow is reset on each pass so the 500 ms read afterwards comes from
            // this tick alone.
            shadowOf(vibrator).reset();
            // Runs a single tick directly, not through the looper, so each warning is checked on
            // its own.
            timer.tickRunnable.run();
            assertTrue(lastToast().startsWith(warning[1]));
            assertEquals(500L, shadowOf(vibrator).getMilliseconds());
        }
        // After the zero tick, 5 s of idling must show no further toast, which proves no tick
        // stayed posted.
        int toasts = ShadowToast.shownToastCount();
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("00 : 00 : 00", timer.statusText.getText().toString());
        assertTrue(timer.startButton.isEnabled());
    }
}
