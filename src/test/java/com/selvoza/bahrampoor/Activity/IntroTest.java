/*
 * Builds Intro through its full lifecycle and reads, from the WebView shadow, the address last
 * loaded, since the shadow records loads rather than rendering them.
 */
package com.selvoza.bahrampoor.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.selvoza.appspeak.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /** The intro screen shows item_1.htm. */
    @Test
    public void showsIntroPage() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        assertEquals("file:///android_asset/item_1.htm", shadowOf((WebView) intro.findViewById(R.id.intro)).getLastLoadedUrl());
    }
}
