/*
 * Drives the Speech screen: form fills the add dialog's six fields and saves, quick taps the first
 * row and clicks a popup action by index (0 recordings, 1 details, 2 delete), and confirm accepts
 * the delete alert and checks that list, database and folder are all gone. AsyncTasks run inline,
 * so database work ends within each click. The folder is the external storage directory
 * appspeak/talk, matching the speech name "talk" that every test saves.
 */
package com.selvoza.bahrampoor.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

import java.io.File;
import java.util.ArrayList;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    private Speech speech;
    private ListView list;
    private final File folder = new File(Environment.getExternalStorageDirectory(), "appspeak/talk");

    @Before
    public void open() {
        // Replacing the executor runs each AsyncTask on the calling thread, so list and database
        // changes are visible as soon as a click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        speech = Robolectric.buildActivity(Speech.class).setup().get();
        list = speech.findViewById(R.id.itemLists);
    }

    /**
     * values needs at least six entries; the dialog is returned even when saving leaves it open,
     * so callers can check its state and errors.
     */
    private Dialog form(String... values) {
        ArrayList<View> add = new ArrayList<>();
        speech.getWindow().getDecorView().findViewsWithText(add, "افزودن", View.FIND_VIEWS_WITH_TEXT);
        add.get(0).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6};
        for (int i = 0; i < 6; i++) ((EditText) d.findViewById(ids[i])).setText(values[i]);
        d.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        return d;
    }

    private Dialog quick(int action) {
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The popup's content view must wrap a ViewGroup whose children are the action buttons in
        // order; action picks one by index.
        View box = shadowOf(speech.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) ((ViewGroup) box).getChildAt(0)).getChildAt(action).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getCount());
        assertTrue(speech.database.getSpeeches().isEmpty());
        assertFalse(folder.exists());
    }

    /** Add lists a speech; its quick actions list, play, record and stop recordings (also on dismiss), show details and delete it with its folder. */
    @Test
    public void speechIsAddedRecordedShownAndDeleted() throws Exception {
        assertFalse(form("talk", "d", "t", "s", "m", "x").isShowing());
        assertEquals(1, list.getCount());
        // One .amr file and one .txt file are created, and only the .amr must be listed.
        folder.mkdirs();
        new File(folder, "a.amr").createNewFile();
        new File(folder, "b.txt").createNewFile();
        Dialog rec = quick(0);
        ListView files = rec.findViewById(R.id.listView1);
        assertEquals(1, files.getCount());
        files.performItemClick(null, 0, 0);
        Intent play = shadowOf(speech).getNextStartedActivity();
        // Action and MIME type are joined so one assertion checks both.
        assertEquals(Intent.ACTION_VIEW + " audio/*", play.getAction() + " " + play.getType());
        assertEquals(new File(folder, "a.amr").getPath(), play.getData().getPath());
        rec.findViewById(R.id.button1).performClick();
        MediaRecorder r = speech.recorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(r).getState());
        // The new recording is written into the speech folder under an all-digit name ending in
        // .amr.
        assertTrue(shadowOf(r).getOutputPath().matches(folder + "/\\d+\\.amr"));
        rec.findViewById(R.id.button2).performClick();
        // Stopping releases the recorder and closes the dialog.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(r).getState());
        assertFalse(rec.isShowing());
        Dialog again = quick(0);
        // A stop before any audio was captured throws, as a device's recorder does.
        speech.recorder = new MediaRecorder() { @Override public void stop() { throw new RuntimeException("no audio"); } };
        again.findViewById(R.id.button1).performClick();
        r = speech.recorder;
        // Dismissing while recording must still leave the recorder released and post no
        // notification with id 3.
        again.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(r).getState());
        assertNull(shadowOf(speech.getSystemService(NotificationManager.class)).getNotification(3));
        EditText name = quick(1).findViewById(R.id.editText1);
        assertEquals(TextShaper.prepareText("talk"), name.getText().toString());
        // The details dialog shows the stored name but disables editing it.
        assertFalse(name.isEnabled());
        // The delete action opens the confirmation alert that confirm accepts.
        quick(2);
        confirm();
    }

    /** The row's context menu shows the details and, once confirmed, deletes the speech and its folder. */
    @Test
    public void contextMenuShowsAndDeletes() {
        form("talk", "d", "t", "s", "m", "x");
        folder.mkdirs();
        list.showContextMenuForChild(list.getChildAt(0));
        // In the context menu position 1 opens the details and position 0 deletes.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 0);
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.editText1);
        assertEquals(TextShaper.prepareText("talk"), name.getText().toString());
        list.showContextMenuForChild(list.getChildAt(0));
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        confirm();
    }

    /** Saving with a later field blank marks only that first blank field, keeps the form open and stores nothing. */
    @Test
    public void firstBlankFieldIsMarked() {
        // The third field is only a space and counts as blank; the empty fifth field gets no
        // error, since only the first blank field is marked.
        Dialog d = form("talk", "d", " ", "s", "", "x");
        assertNull(((EditText) d.findViewById(R.id.editText2)).getError());
        assertNotNull(((EditText) d.findViewById(R.id.editText3)).getError());
        assertNull(((EditText) d.findViewById(R.id.editText5)).getError());
        assertTrue(d.isShowing());
        assertTrue(speech.database.getSpeeches().isEmpty());
    }
}
