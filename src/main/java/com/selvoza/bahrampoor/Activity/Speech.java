/*
 * Shows the user's saved speeches and manages the audio recordings for each one. The list adapter
 * starts empty, and SpeechLoadTask refills it on every onStart. The context menu opens either a
 * read-only details dialog or a delete confirmation, and the action-bar handler opens an empty
 * form that creates a speech. Recordings live in external storage under /appspeak/<speech name>.
 * The recordings dialog lists that folder, and startRecording and stopRecording share the recorder
 * field and the recording notification. selectedIndex must point at a valid adapter row before
 * listRecordFiles or showRecordingsDialog runs.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.SpeechRecordAdapter;
import com.selvoza.bahrampoor.Class.SpeechRecord;
import com.selvoza.bahrampoor.storage.SpeechDatabase;
import com.selvoza.bahrampoor.util.TextShaper;

import java.io.File;
import java.util.ArrayList;

public class Speech extends greendroid.a.a_2 {

    /**
     * Starts at -1, meaning no row is chosen. getItem is called with this value as it stands.
     */
    int selectedIndex = -1;
    SpeechDatabase database;
    SpeechRecordAdapter recordAdapter;
    private Typeface typeface;
    private greendroid.widget.t gridMenu;
    /**
     * Non-null only while a recorder is held. startRecording creates it, and both stopRecording
     * and a failed start release it and set it back to null.
     */
    MediaRecorder recorder = null;
    private ListView recordListView;
    /**
     * Created when the field is initialised and handed to gridMenu in onCreate, after the three
     * quick actions are added.
     */
    private greendroid.widget.u gridListener = new SpeechActionListener(this);


    /**
     * Applies the activity typeface field, so it relies on onCreate having set that field before
     * any dialog is built. The hint is passed through TextShaper.prepareText like every other
     * visible string.
     */
    private EditText setupEditText(Dialog dialog, int id, String hint) {
        EditText editText = (EditText) dialog.findViewById(id);
        editText.setTypeface(typeface);
        editText.setHint(TextShaper.prepareText(hint));
        return editText;
    }

    // Records microphone audio as AMR into the given file and shows the recording notification.
    void startRecording(String path) {
        // An existing instance is reused rather than replaced, so a recorder that is still held is
        // configured again in place.
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        // MediaRecorder requires this order: the audio source, then the output format, then the
        // output file and encoder, and only then prepare and start.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setOutputFile(path);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            recorder.prepare();
            recorder.start();
            showRecordingNotification(true);
        } catch (Exception e) {
            // On any failure the recorder is released and the field cleared, so no notification
            // is posted and a later stopRecording does nothing.
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Reuses the same speechdialog layout as the creation form. Each field is filled and disabled,
     * and the save button is hidden, so the only action left is closing the dialog.
     */
    void showDetails(SpeechRecord speech) {

        Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.speechdialog);
        dialog.setTitle(TextShaper.prepareText("جزئیات سخنرانی"));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Width scales by 6.7/7 in floating point and height by 4/5 in integer math. On a 720x1280
        // display, 720*6.7/7 is about 689.1, truncated to 689, and 1280*4/5 gives 1024.
        dialog.getWindow().setLayout((int) (width * 6.7 / 7), (height * 4 / 5));

        EditText editName = setupEditText(dialog, R.id.editText1, "نام");
        editName.setText(TextShaper.prepareText(speech.name));
        editName.setEnabled(false);

        EditText editDate = setupEditText(dialog, R.id.editText2, "تاریخ");
        editDate.setText(TextShaper.prepareText(speech.date));
        editDate.setEnabled(false);

        EditText editTitle = setupEditText(dialog, R.id.editText3, "عنوان");
        editTitle.setText(TextShaper.prepareText(speech.title));
        editTitle.setEnabled(false);

        EditText editSummary = setupEditText(dialog, R.id.editText4, "خلاصه");
        editSummary.setText(TextShaper.prepareText(speech.summary));
        editSummary.setEnabled(false);

        EditText editMain = setupEditText(dialog, R.id.editText5, "ایده اصلی");
        editMain.setText(TextShaper.prepareText(speech.main));
        editMain.setEnabled(false);

        EditText editDescription = setupEditText(dialog, R.id.editText6, "توضیحات");
        editDescription.setText(TextShaper.prepareText(speech.description));
        editDescription.setEnabled(false);

        Button buttonSave = (Button) dialog.findViewById(R.id.button1);
        buttonSave.setVisibility(View.GONE);

        Button buttonCancel = (Button) dialog.findViewById(R.id.button2);
        buttonCancel.setTypeface(typeface);
        buttonCancel.setText(TextShaper.prepareText("بستن"));
        buttonCancel.setOnClickListener(new SpeechDismissClickListener(this, dialog));

        dialog.show();
    }


    /**
     * Posts the notification when show is true and cancels it otherwise. Both branches use id 3,
     * so the cancel removes exactly the notification posted here.
     */
    private void showRecordingNotification(final Boolean show) {


        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);


        if (show) {

            int icon = R.drawable.ic_notification;
            CharSequence tickerText = TextShaper.prepareText("شروع ضبط سخنرانی");
            long when = System.currentTimeMillis();

            Notification notification = new Notification(icon, tickerText, when);

            Context context = getApplicationContext();
            CharSequence contentTitle = TextShaper.prepareText("آموزش سخنرانی و فن بیان");
            CharSequence contentText = TextShaper.prepareText("در حال ضبط سخنرانی");
            // The intent is empty, so the PendingIntent gives the notification a content intent
            // without naming a target activity.
            Intent notificationIntent = new Intent();
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

            notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

            mNotificationManager.notify(3, notification);

        } else {
            mNotificationManager.cancel(3);
        }

    }

    /**
     * Builds a custom toast view with the Naskh font and shaped text, centered vertically, and
     * shown for the long duration.
     */
    void showToast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        View toast_layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_layout_root));
        TextView text = (TextView) toast_layout.findViewById(R.id.text);
        Typeface typeface = TextShaper.loadNaskhFont(this);
        text.setTypeface(typeface);
        text.setText(TextShaper.prepareText(message));
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toast_layout);
        toast.show();
    }

    /**
     * Builds the per-speech folder path from the selected row's name, the same way
     * showRecordingsDialog does.
     */
    final String[] listRecordFiles() {
        SpeechRecord speech =
                (SpeechRecord) recordAdapter.getItem(selectedIndex);
        File root = new File(Environment.getExternalStorageDirectory() + "/appspeak/" + speech.name);
        // Creating the folder first means a speech with no recordings yet lists an empty
        // directory.
        if (!root.exists()) root.mkdirs();
        File[] files = root.listFiles(new AmrFileFilter(this));
        String[] names;
        // listFiles returns null if the folder cannot be read, and that case yields an empty array
        // instead. For example, a folder holding two files accepted by AmrFileFilter yields two
        // names, in whatever order listFiles returns them.
        if (files != null) {
            names = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                names[i] = files[i].getName();
            }
        } else names = new String[0];
        return names;
    }

    // Lists the recordings of the selected speech and lets the user record new ones.
    void showRecordingsDialog() {
        Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.record);
        dialog.setTitle(TextShaper.prepareText("صداهای ضبط شده برای سخنرانی"));

        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        dialog.getWindow().setLayout((int) (width * 6.7 / 7), (height * 4 / 5));

        // The adapter is a snapshot taken when the dialog opens. It is passed to
        // AudioItemClickListener together with the folder.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                android.R.id.text1, listRecordFiles());
        ListView listView = (ListView) dialog.findViewById(R.id.listView1);
        listView.setAdapter(adapter);
        File folder = new File(Environment.getExternalStorageDirectory() + "/appspeak/"
                + ((SpeechRecord) recordAdapter.getItem(selectedIndex)).name);
        if (!folder.exists()) folder.mkdirs();
        listView.setOnItemClickListener(new AudioItemClickListener(this, folder, adapter));

        Button buttonRecord = (Button) dialog.findViewById(R.id.button1);
        Button buttonStop = (Button) dialog.findViewById(R.id.button2);
        // Stop starts disabled. Both buttons are handed to both the record and stop listeners, so
        // those listeners control the enabled states from then on.
        buttonStop.setEnabled(false);
        buttonRecord.setTypeface(TextShaper.loadNaskhFont(this));
        buttonRecord.setText(TextShaper.prepareText("ضبط"));
        buttonRecord.setOnClickListener(new StartRecordClickListener(this, folder, buttonStop, buttonRecord));
        buttonStop.setTypeface(TextShaper.loadNaskhFont(this));
        buttonStop.setText(TextShaper.prepareText("توقف"));
        buttonStop.setOnClickListener(new StopRecordClickListener(this, buttonStop, buttonRecord, dialog));
        // The dismiss listener runs however the dialog is closed.
        dialog.setOnDismissListener(new RecordDialogDismissListener(this));
        dialog.show();
    }

    /**
     * Starts a new SpeechLoadTask on every call. Because onStart calls this, the list is reloaded
     * each time the activity becomes visible again.
     */
    final void loadRecords() {
        new SpeechLoadTask(this).execute();
    }

    /**
     * Does nothing when no recording is running, so it can be called from any state. A stop that
     * comes before any audio was captured throws; the recorder is still released.
     */
    void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // nothing was recorded
            }
            recorder.release();
            recorder = null;
            showRecordingNotification(false);
        }
    }

    /**
     * Deletes depth first, children before their parent, because File.delete cannot remove a
     * directory that still has entries.
     */
    final void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Only an item whose f_2 is 0 opens the creation form. The method returns true for every item,
     * including those it ignores.
     */
    @Override
    public final boolean a(greendroid.widget.d menuItem, int position) {
        if (menuItem.f_2 == 0) {
            // Uses the same layout as showDetails, but with editable, empty fields and a visible
            // save button.
            final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
            dialog.setContentView(R.layout.speechdialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setTitle(TextShaper.prepareText("ایجاد سخنرانی جدید"));

            Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            dialog.getWindow().setLayout((int) (width * 6.7 / 7), (height * 4 / 5));

            EditText editName = setupEditText(dialog, R.id.editText1, "نام (غیر تکراری)");

            EditText editDate = setupEditText(dialog, R.id.editText2, "تاریخ");

            EditText editTitle = setupEditText(dialog, R.id.editText3, "عنوان");

            EditText editSummary = setupEditText(dialog, R.id.editText4, "خلاصه");

            EditText editMain = setupEditText(dialog, R.id.editText5, "ایده اصلی");

            EditText editDescription = setupEditText(dialog, R.id.editText6, "توضیحات");

            Button buttonSave = (Button) dialog.findViewById(R.id.button1);
            buttonSave.setTypeface(typeface);
            buttonSave.setText(TextShaper.prepareText("ثبت"));
            // All six fields and the dialog go to the save listener, which reads the fields and
            // closes the dialog itself.
            buttonSave.setOnClickListener(new SaveFormClickListener(this, editName, editDate, editTitle, editSummary, editMain, editDescription, dialog));

            Button buttonCancel = (Button) dialog.findViewById(R.id.button2);
            buttonCancel.setTypeface(typeface);
            buttonCancel.setText(TextShaper.prepareText("انصراف"));
            buttonCancel.setOnClickListener(new DialogCloseClickListener(this, dialog));

            dialog.show();
        }
        return true;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu info position indexes recordAdapter, which is the adapter set on the list that
        // was registered for the context menu.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        final SpeechRecord speech = (SpeechRecord) recordAdapter.getItem(info.position);
        // The confirmation dialog cannot be cancelled by back or by touching outside. Nothing is
        // deleted here; deletion happens only in DeleteRecordingListener when the user confirms.
        if (item.getItemId() == R.id.delOne) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(TextShaper.prepareText("اخطار"));
            alert.setMessage(TextShaper.prepareText("آیا مطمئن هستید میخواهید سخنرانی را حذف کنید ؟"));
            alert.setCancelable(false);
            alert.setPositiveButton(TextShaper.prepareText("بله"), new DeleteRecordingListener(this, speech));
            alert.setNegativeButton(TextShaper.prepareText("خیر"), new DeleteDialogCancelListener(this));
            AlertDialog alertDialog = alert.create();
            alertDialog.show();
            return true;
        } else if (item.getItemId() == R.id.show) {
            showDetails(speech);
            return true;
        } else {
            return super.onContextItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(R.layout.lec);
        setTitle(TextShaper.prepareText("سخنرانی های من"));
        a(greendroid.widget.e.Add, 0);
        // Checks the storage state before any other setup. Read-only storage, a failed mkdirs of
        // /appspeak, and any other unmounted state each show a toast. Setup continues in every
        // case.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            showToast("کارت حافظه شما تنها به صورت فقط خواندنی در دسترس است");
        } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File root = new File(Environment.getExternalStorageDirectory() + "/appspeak");
            if (!root.exists() && !root.mkdirs()) {
                showToast("امکان نوشتن در کارت حافظه دستگاه شما نیست");
            }
        } else {
            showToast("کارت حافظه در دسترس نیست");
        }
        // Must be assigned before any setupEditText call, because the dialogs read this field.
        typeface = TextShaper.loadNaskhFont(this);
        database = new SpeechDatabase(this);
        gridMenu = new greendroid.widget.q(this);
        gridMenu.a(new TintedQuickAction(this, android.R.drawable.ic_media_play, R.string.gd_compose));
        gridMenu.a(new TintedQuickAction(this, android.R.drawable.ic_menu_view, R.string.gd_export));
        gridMenu.a(new TintedQuickAction(this, android.R.drawable.ic_menu_delete, R.string.gd_share));
        gridMenu.a(gridListener);
        recordListView = (ListView) findViewById(R.id.itemLists);
        registerForContextMenu(recordListView);

        // Starts with an empty list. onStart runs after onCreate and fills it through loadRecords.
        recordAdapter = new SpeechRecordAdapter(getApplicationContext(), new ArrayList<>());
        recordListView.setAdapter(recordAdapter);
        TextView emptyView = (TextView) findViewById(R.id.itemEmpty);
        Typeface typeface = TextShaper.loadNaskhFont(this);
        emptyView.setTypeface(typeface);
        emptyView.setText(TextShaper.prepareText("برای افزودن سخنرانی از منوی بالا گزینه جدید را بزنید"));
        // The empty view shows whenever the adapter has no rows, which includes the time before
        // the first load finishes.
        recordListView.setEmptyView(emptyView);

        recordListView.setOnItemClickListener(new RecordingItemClickListener(this));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        TextView target = (TextView) info.targetView.findViewById(R.id.title);
        String filename = (String) target.getText();
        if (filename.trim().length() == 0) filename = "بدون عنوان";
        menu.setHeaderTitle(TextShaper.prepareText(filename));
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.contextmenu, menu);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Passes the tapped view to gridMenu.
     */
    public void onShowGrid(View view) {
        gridMenu.a(view);
    }

    /**
     * Reloads the list each time the activity starts, so changes made while it was hidden show up.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadRecords();
    }
}
