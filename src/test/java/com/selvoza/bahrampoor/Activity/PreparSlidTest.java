/*
 * Drives the slide list and page viewer screens under Robolectric by clicking views found through
 * their visible text and reading back the dialogs, list rows and started intents that result. The
 * first test builds PreparSlid, checks the tutorial launch, runs the help and add dialogs, opens
 * the listed slide, deletes it, then rebuilds with "tut_1" off. The second opens PowerViewActivity
 * with an id and a title extra, edits page lines, reopens to see them shown, and adds pages and
 * swipes through them with synthetic touches. The helpers keep no state and act only on the
 * activity passed in.
 */
package com.selvoza.bahrampoor.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.Slide;
import com.selvoza.bahrampoor.util.DeviceIdProvider;
import com.selvoza.bahrampoor.util.TextShaper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PreparSlidTest {

    /**
     * Collects every view in the window whose text contains word and clicks the first, so an
     * absent label throws IndexOutOfBoundsException; idling the looper lets the click's queued
     * work open its dialog before the newest dialog is returned, and that may be an older one when
     * the click opens none, as with the add-page calls whose result is ignored.
     */
    private Dialog bar(Activity a, String word) {
        ArrayList<View> items = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(items, word, View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only launches not
     * yet read, and null means nothing new was started.
     */
    private String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Help shows; Add refuses a blank name and lists a slide with the device id; a tap opens it; delete removes it; the tutorial opens only while "tut_1" is true. */
    @Test
    public void slidesAreAddedOpenedAndDeleted() {
        PreparSlid s = Robolectric.buildActivity(PreparSlid.class).setup().get();
        // With nothing stored under "tut_1", the first setup starts Tuturial_1; reading it here
        // clears it so later checks see only the slide launch.
        assertEquals(Tuturial_1.class.getName(), started(s));
        Dialog help = bar(s, "راهنما");
        help.findViewById(R.id.button1).performClick();
        assertFalse(help.isShowing());
        Dialog add = bar(s, "افزودن");
        EditText name = add.findViewById(R.id.editText1);
        // Saving with the name still empty must set an error on the field and leave the dialog
        // open.
        add.findViewById(R.id.button1).performClick();
        assertNotNull(name.getError());
        assertTrue(add.isShowing());
        name.setText("deck");
        add.findViewById(R.id.button1).performClick();
        // The idle runs the posted list refresh, so the new row exists before the list is read.
        ShadowLooper.idleMainLooper();
        assertFalse(add.isShowing());
        ListView list = s.findViewById(R.id.itemLists);
        Slide slide = (Slide) list.getItemAtPosition(0);
        // The row's date view holds the device id passed through TextShaper, and the test checks
        // that instead of a date.
        assertEquals(TextShaper.prepareText(new DeviceIdProvider().getDeviceId()),
                ((TextView) list.getChildAt(0).findViewById(R.id.date)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Peeking leaves the intent queued, so started on the next line can still read and clear
        // it; swapping these two calls would make one of them see null.
        Intent open = shadowOf(s).peekNextStartedActivity();
        assertEquals(PowerViewActivity.class.getName(), started(s));
        // Joining both extras into one string checks id and title in a single assertion; a missing
        // id would read as 0.
        assertEquals(slide.id + " deck", open.getIntExtra("id", 0) + " " + open.getStringExtra("title"));
        list.showContextMenuForChild(list.getChildAt(0));
        // Position 0 of the context menu is the delete entry, and after it the list must be empty.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        assertEquals(0, list.getCount());
        // commit writes at once, so the activity built on the next line already reads "tut_1" as
        // false and starts no tutorial.
        PreferenceManager.getDefaultSharedPreferences(s).edit().putBoolean("tut_1", false).commit();
        assertNull(started(Robolectric.buildActivity(PreparSlid.class).setup().get()));
    }

    /** Edit saves the current page's six lines, shown again after reopening; Add adds a page; a swipe moves on and the indicator follows; a page is saved and shown by its number; the tutorial opens only while "tut_2" is true. */
    @Test
    public void pagesAreEditedAddedAndSwiped() {
        // The id and title extras select the deck whose pages are stored and later reloaded with
        // the same intent.
        Intent intent = new Intent().putExtra("id", 5).putExtra("title", "deck");
        PowerViewActivity p = Robolectric.buildActivity(PowerViewActivity.class, intent).setup().get();
        assertEquals(Tutarial_2.class.getName(), started(p));
        Dialog edit = bar(p, "ویرایش");
        // The field ids are kept in order, so field i receives "line" + i and the sixth field
        // holds "line5".
        int[] ids = {R.id.editText1, R.id.EditText2, R.id.EditText3, R.id.EditText4, R.id.EditText5, R.id.EditText6};
        for (int i = 0; i < 6; i++) ((EditText) edit.findViewById(ids[i])).setText("line" + i);
        edit.findViewById(R.id.button1).performClick();
        assertFalse(edit.isShowing());
        // The stored item read through powerStore must carry the sixth field's text in word6.
        assertEquals("line5", p.powerStore.getSlideItem(0, 5).word6);
        PreferenceManager.getDefaultSharedPreferences(p).edit().putBoolean("tut_2", false).commit();
        // A fresh activity with the same intent must reload the saved lines from storage, not from
        // the old instance's views.
        p = Robolectric.buildActivity(PowerViewActivity.class, intent).setup().get();
        assertNull(started(p));
        int[] lines = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6};
        for (int i = 0; i < 6; i++)
            assertEquals(TextShaper.prepareText("line" + i), ((TextView) p.pagedView.findViewById(lines[i])).getText().toString());
        bar(p, "افزودن");
        assertEquals(2, p.pageCount);
        // The indicator's private field "active" is read by reflection, so renaming that field
        // breaks this check.
        assertEquals(0, (int) ReflectionHelpers.getField(p.findViewById(R.id.page_indicator_other), "active"));
        swipeToNextPage(p);
        assertEquals(1, p.pagedView.getCurrentPage());
        assertEquals(1, (int) ReflectionHelpers.getField(p.findViewById(R.id.page_indicator_other), "active"));
        // A page saved past the saved ones keeps its number: the third page shows it, and no page is lost.
        bar(p, "افزودن");
        swipeToNextPage(p);
        edit = bar(p, "ویرایش");
        ((EditText) edit.findViewById(R.id.editText1)).setText("Closing");
        edit.findViewById(R.id.button1).performClick();
        assertEquals(3, p.pageCount);
        assertEquals(2, p.pagedView.getCurrentPage());
        assertEquals(TextShaper.prepareText("Closing"), ((TextView) p.pagedView.findViewById(R.id.textView1)).getText().toString());
    }

    /**
     * Sends a down five pixels from the right edge and an up five pixels from the left at the same
     * time, a drag across nearly the whole width toward the left; it needs a laid-out pager, since
     * a zero width would put both touches at negative x.
     */
    private void swipeToNextPage(PowerViewActivity p) {
        int w = p.pagedView.getWidth();
        long t = SystemClock.uptimeMillis();
        p.pagedView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 5, 50, 0));
        p.pagedView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 50, 0));
    }
}
