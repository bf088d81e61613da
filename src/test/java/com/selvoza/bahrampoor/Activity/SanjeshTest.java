/*
 * Runs the Sanjesh questionnaire by choosing an option and pressing next through every question,
 * then reads the text of the result dialog. The second test skips the questions, sets level
 * directly and calls the static showResultDialog at both ends of each score range. setUp clears
 * the static TextShaper.context before building a fresh activity for each test.
 */
package com.selvoza.bahrampoor.Activity;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SanjeshTest {
    private Sanjesh sanjesh;

    @Before
    public void setUp() {
        TextShaper.context = null;
        sanjesh = Robolectric.buildActivity(Sanjesh.class).setup().get();
    }

    private String resultText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView1)).getText().toString();
    }

    /** Eleven answers of the second option score 22 and show its result; restart goes back to the first question. */
    @Test
    public void scoresElevenAnswersAndRestarts() {
        TextView title = sanjesh.findViewById(R.id.title);
        // Each answer of this option is worth 2, so eleven presses give 11 × 2 = 22, which falls
        // in the 17-22 range.
        sanjesh.beOption.performClick();
        for (int i = 0; i < 11; i++)
            sanjesh.nextButton.performClick();
        assertEquals(22, sanjesh.level);
        // After the eleventh answer the next button is disabled, and restart must enable it again.
        assertFalse(sanjesh.nextButton.isEnabled());
        assertTrue(resultText().startsWith("معلوم می‌شود که"));
        sanjesh.findViewById(R.id.back).performClick();
        assertEquals("سوال اول", title.getText().toString());
        assertTrue(sanjesh.nextButton.isEnabled());
        // The sum checks in one assertion that the restart has zeroed both level and
        // selectedIndex.
        assertEquals(0, sanjesh.level + sanjesh.selectedIndex);
    }

    /** The result message follows the score ranges 11-16, 17-22, 23-28, 29 and up; below 11 asks to answer all. */
    @Test
    public void resultMessageFollowsScoreRanges() {
        // messages[i] is the expected prefix for ranges[i]; the fourth starts with a space, which
        // keeps it apart from the third.
        String[] messages = {"برای", "احتمالاً", "معلوم می‌شود که", " معلوم", "فاصله"};
        int[][] ranges = {{0, 10}, {11, 16}, {17, 22}, {23, 28}, {29, 33}};
        for (int i = 0; i < ranges.length; i++)
            for (int level : ranges[i]) {
                sanjesh.level = level;
                Sanjesh.showResultDialog(sanjesh);
                // The failure text carries the level and the actual message, so a wrong boundary
                // is easy to spot.
                assertTrue(level + ": " + resultText(), resultText().startsWith(messages[i]));
            }
    }
}
