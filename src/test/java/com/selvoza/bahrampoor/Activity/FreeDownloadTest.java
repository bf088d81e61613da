/*
 * Checks that each of FreeDownload's four buttons starts a view intent of its own, all on one
 * host.
 */
package com.selvoza.bahrampoor.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selvoza.appspeak.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreeDownloadTest {

    /** Each of the four buttons opens its own page on the site with ACTION_VIEW. */
    @Test
    public void buttonsOpenTheirPages() {
        FreeDownload download = Robolectric.buildActivity(FreeDownload.class).setup().get();
        Set<String> pages = new HashSet<>();
        Intent intent = null;
        // Each intent is taken right after its click, and getNextStartedActivity removes it, so
        // every pass reads the intent of its own button.
        for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3, R.id.button4}) {
            download.findViewById(id).performClick();
            intent = shadowOf(download).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("speaker.example", intent.getData().getHost());
            pages.add(intent.getDataString());
        }
        // The set drops duplicates, so a size of four proves that no two buttons share an address;
        // the path check after the loop applies only to the intent of button4, the last one kept.
        assertEquals(4, pages.size());
        assertEquals("/بخشاعضا/دانلودرایگان.aspx", intent.getData().getPath());
    }
}
