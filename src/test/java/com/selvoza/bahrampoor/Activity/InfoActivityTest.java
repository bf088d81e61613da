/*
 * Follows InfoActivity into DashboardActivity. The intent that the about screen starts is passed
 * as-is to build the dashboard, so the dashboard is tested as it would be launched from there.
 * Every row of its list is then clicked, and each started intent is collected.
 */
package com.selvoza.bahrampoor.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.selvoza.appspeak.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    /** About shows about.htm; its Mail item opens the dashboard, whose eleven rows each open their own link. */
    @Test
    public void aboutLeadsToDashboardLinks() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertEquals("file:///android_asset/about.htm", shadowOf((WebView) info.findViewById(R.id.intro)).getLastLoadedUrl());
        ArrayList<View> mail = new ArrayList<>();
        info.getWindow().getDecorView().findViewsWithText(mail, "نامه", View.FIND_VIEWS_WITH_TEXT);
        mail.get(0).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        ListView list = dashboard.findViewById(R.id.follow_list);
        Set<String> links = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            // Rows come from the adapter's getView, not from the list's children, so positions
            // past the visible rows can be clicked as well.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            Intent view = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            links.add(view.getDataString());
        }
        // Eleven distinct strings in the set mean that no two rows share a link.
        assertEquals(11, links.size());
        assertTrue(links.contains("http://www.aparat.com/speechcoach"));
    }
}
