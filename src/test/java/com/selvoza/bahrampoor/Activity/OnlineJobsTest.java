/*
 * Runs the app's network-driven screens and background jobs against a local HTTP stub that serves
 * a temporary folder, so each test controls what the server returns by writing files under
 * messages, articles and images. setUp starts the stub on port 80, makes each AsyncTask run its
 * work on the calling thread, and sets the static TextShaper context. tearDown stops the stub, and
 * some tests stop it early to reach failure paths. Results posted to the main looper are applied
 * only when a test idles it, which is why assertions follow ShadowLooper.idleMainLooper. The
 * helpers at the end write fixtures, read preferences and service shadows, find views by text and
 * read the latest toast.
 */
package com.selvoza.bahrampoor.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.*;
import com.selvoza.bahrampoor.storage.FeedDatabase;
import com.selvoza.bahrampoor.util.MessageFetcher;
import com.selvoza.bahrampoor.util.TextShaper;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.*;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineJobsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private File data;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        data = tmp.newFolder();
        // These are the folders that message(id) and article(i) write into.
        for (String dir : new String[] {"messages", "articles", "images"}) new File(data, dir).mkdir();
        server = StubServer.start(80, data);
        // With Runnable::run, a task's background work finishes inside execute, and only its
        // posted result waits for the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TextShaper.context = app;
        // type_text is fixed so that text handling follows the same setting in every test.
        prefs().edit().putString("type_text", "1").commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Main: Register opens while "reg" is true; buttons and Talk/Info open their screens; a new message is stored and notified; the feed is fetched every "updatePeriod" minutes; the alarm is set. */
    @Test
    public void mainMenu() throws Exception {
        // Message 7 and sixteen articles are on the server before MainActivity starts, so its
        // startup checks can find them.
        Files.writeString(message(7), "hello");
        for (int i = 0; i < 16; i++) article(i, "");
        prefs().edit().putString("updatePeriod", "2").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // "reg" has not been set yet and Register still opens, so an unset value is read as true.
        assertEquals(Register.class.getName(), next(main));
        // ids and screens are parallel arrays: the button at each index must start the activity at
        // the same index.
        int[] ids = {R.id.btn_one, R.id.btn_two, R.id.btn_tree, R.id.btn_foure, R.id.btn_five, R.id.free,
            R.id.btn_seven, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4};
        Class<?>[] screens = {Intro.class, ShowFeeds.class, Settings.class, Register.class, Timer.class,
            FreeDownload.class, InfoActivity.class, Speech.class, Sanjesh.class, CheckList.class, PreparSlid.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), next(main));
        }
        // bar finds the view by its visible text rather than by id.
        bar(main, "گفتگو").performClick();
        assertEquals(Inbox.class.getName(), next(main));
        bar(main, "درباره").performClick();
        assertEquals(InfoActivity.class.getName(), next(main));
        // Idling runs the message check posted at startup: id 7 is stored and notification 2 is
        // posted.
        ShadowLooper.idleMainLooper();
        assertTrue(main.readTracker.hasInboxMessage(7));
        assertNotNull(notes().getNotification(2));
        // No articles are stored yet; they arrive only once the looper has been advanced by 60
        // seconds, so the feed fetch is scheduled rather than run at startup.
        assertEquals(0, main.readTracker.getFeedItems().size());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // Sixteen articles are served but 15 are stored, the same limit that the articles test
        // shows.
        assertEquals(15, main.readTracker.getFeedItems().size());
        // The expected text puts the count directly before the words and ends with a space.
        assertEquals("15مطلب جدید وجود دارد ", shadowOf(notes().getNotification(1)).getContentText().toString());
        assertNotNull(alarms().getNextScheduledAlarm());
        prefs().edit().putBoolean("reg", false).commit();
        // With reg false, a freshly built MainActivity starts nothing.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());
    }

    /** Register: posts name and email, clears the fields, shows the result (or failure); the link opens the site; leaving stores "reg" false and opens Tutrial while "home_tut" is true. */
    @Test
    public void register() throws Exception {
        ActivityController<Register> controller = Robolectric.buildActivity(Register.class).setup();
        Register register = controller.get();
        // The spaces around the name are trimmed before posting, and the server side records name
        // and email as one tab-separated line.
        submit(register, " Ali ", "ali@mail.example");
        assertEquals("Ali\tali@mail.example\n", Files.readString(data.toPath().resolve("subscriptions.txt")));
        // After a successful post the name field is cleared.
        assertEquals("", register.nameInput.getText().toString());
        assertTrue(toast().contains("برای نهایی کردن ثبت نام"));
        // With the server stopped, the next post fails and the failure toast is shown instead.
        server.stop(0);
        submit(register, "Ali", "ali@mail.example");
        assertEquals("به دلیل بروز مشکل ثبت نام صورت نگرفت", toast());
        register.findViewById(R.id.register_info).performClick();
        assertEquals("www.speaker-academy.example", shadowOf(register).getNextStartedActivity().getData().getHost());
        // Pausing after finish stores reg as false and, with home_tut unset, starts Tutrial.
        register.finish();
        controller.pause();
        assertFalse(prefs().getBoolean("reg", true));
        assertEquals(Tutrial.class.getName(), next(register));
        prefs().edit().putBoolean("home_tut", false).commit();
        // With home_tut now false, another resume and pause starts nothing.
        controller.resume().pause();
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    /** Register: a blank name or a blank email only shows a message and posts nothing. */
    @Test
    public void registerBlankField() {
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        // Whitespace-only input counts as blank in either field: each attempt shows one toast, two
        // in all, and no subscriptions file is created.
        submit(register, "  ", "ali@mail.example");
        submit(register, "Ali", " ");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("لطفا اطلاعات خواسته شده را کامل کنید", toast());
        assertFalse(new File(data, "subscriptions.txt").exists());
    }

    /** Messages: boot sets the 15-minute alarm again, the alarm starts AppService, whose fetch stores and notifies a new id only once. */
    @Test
    public void messages() throws Exception {
        Files.writeString(message(3), "<b>news</b>");
        // The receiver is called directly with a boot intent instead of going through a broadcast.
        new OnBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // 15 * 60 * 1000 ms is the 15-minute repeat interval.
        assertEquals(15 * 60 * 1000L, alarm.getIntervalMs());
        // Sending the alarm's PendingIntent reaches OnAlarmReceiver, which starts AppService.
        // Robolectric only records that start, so the service is then built by hand from the
        // recorded intent.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AppService.class.getName(), start.getComponent().getClassName());
        // startCommand(0, 1) is the first start, with flags 0 and start id 1; the repeat further
        // down uses start id 2.
        ServiceController<AppService> service = Robolectric.buildService(AppService.class, start).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        MessageItem stored = (MessageItem) new FeedDatabase(app).getInboxMessages().get(0);
        assertEquals(3, stored.id);
        assertEquals("<b>news</b>", stored.content);
        assertNotNull(notes().getNotification(2));
        // The vibrator shadow records the 500 ms vibration that comes with the notification.
        assertEquals(500, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        // Clearing notifications first means a count of zero after the second fetch shows that id
        // 3 is not notified again.
        app.getSystemService(NotificationManager.class).cancelAll();
        service.startCommand(0, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(0, notes().size());
    }

    /** Inbox: lists stored messages, Refresh fetches a new one and ends the loading state, a row tap shows it as HTML and marks it read. */
    @Test
    public void inbox() throws Exception {
        // A message already stored with id 1 gives one row before the refresh.
        MessageItem old = new MessageItem();
        old.id = 1;
        old.content = "old";
        new FeedDatabase(app).addInboxMessage(old);
        Files.writeString(message(5), "<i>new</i>");
        Inbox inbox = Robolectric.buildActivity(Inbox.class).setup().get();
        ListView list = inbox.findViewById(R.id.itemLists);
        assertEquals(1, list.getAdapter().getCount());
        View refresh = bar(inbox, "بازخوانی");
        refresh.performClick();
        // Refresh stays disabled while the fetch is pending and is enabled again once the looper
        // is idled.
        assertFalse(refresh.isEnabled());
        ShadowLooper.idleMainLooper();
        assertTrue(refresh.isEnabled());
        assertEquals(2, list.getAdapter().getCount());
        // The inbox refresh posts notification 1, whereas the service path posts notification 2.
        assertNotNull(notes().getNotification(1));
        // Row 1 is message 5, which the refresh fetched.
        shadowOf(list).performItemClick(1);
        WebView shown = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The message body is wrapped in a justified right-to-left div before it is loaded into
        // the dialog's WebView.
        assertEquals("<div align=\"justify\" dir=\"rtl\"><i>new</i></div>", shadowOf(shown).getLastLoadDataWithBaseURL().data);
        List<MessageItem> stored = inbox.messageStore.getInboxMessages();
        // Only the tapped message, at index 1, is marked read; the older one stays at 0.
        assertEquals(0, stored.get(0).read);
        assertEquals(1, stored.get(1).read);
    }

    /** Articles: Refresh shows the empty text, then stores the first 15 unseen entries with their image, notifies, lists them newest first with a Jalali date; a second refresh adds none. */
    @Test
    public void articles() throws Exception {
        ShowFeeds feeds = Robolectric.buildActivity(ShowFeeds.class).setup().get();
        TextView empty = feeds.findViewById(R.id.itemEmpty);
        View refresh = bar(feeds, "بازخوانی");
        // While the fetch is pending, the empty text shows the updating message; with no articles
        // on the server it then shows the no-articles message.
        refresh.performClick();
        assertEquals("در حال بروز رسانی", empty.getText().toString());
        ShadowLooper.idleMainLooper();
        assertEquals("هیچ مقاله ایی وجود ندارد", empty.getText().toString());
        // The image is copied from stubs/data/images into the served images folder.
        Files.copy(Paths.get("stubs/data/images/blue.png"), data.toPath().resolve("images/blue.png"));
        // Only article 15 names an image; the fixture dates run from 2024-01-10 to 2024-01-25.
        for (int i = 0; i < 16; i++) article(i, i == 15 ? "blue.png" : "");
        refresh.performClick();
        ShadowLooper.idleMainLooper();
        ListAdapter rows = feeds.listView.getAdapter();
        assertEquals(15, rows.getCount());
        // Row 0 is T15, whose date 2024-01-25 is the latest of all the fixtures.
        FeedEntry newest = (FeedEntry) rows.getItem(0);
        assertEquals("T15", newest.title);
        // The stored icon is a bitmap 80 pixels wide.
        assertEquals(80, ((BitmapDrawable) newest.icon).getBitmap().getWidth());
        View row = rows.getView(0, null, feeds.listView);
        // 2024-01-25 falls on 5 Bahman 1402, shown as 1402/11/5 with no zero padding.
        assertEquals("1402/11/5", ((TextView) row.findViewById(R.id.feeddate)).getText().toString());
        assertEquals("15مطلب جدید وجود دارد ", shadowOf(notes().getNotification(1)).getContentText().toString());
        app.getSystemService(NotificationManager.class).cancelAll();
        // A second refresh finds no unseen entries: the count stays at 15 and no notification is
        // posted.
        refresh.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(15, rows.getCount());
        assertEquals(0, notes().size());
    }

    /** Article view: a row tap opens ItemView with title and rss.htm body, marked read; next/previous with a message at either end; Eye opens the link. */
    @Test
    public void articleView() throws Exception {
        // There are three articles, T0 to T2; after the refresh the list is newest first, so row 1
        // is T1.
        for (int i = 0; i < 3; i++) article(i, "");
        ShowFeeds feeds = Robolectric.buildActivity(ShowFeeds.class).setup().get();
        bar(feeds, "بازخوانی").performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(feeds.listView).performItemClick(1);
        // ItemView is built from the intent that ShowFeeds started for the tapped row.
        ItemView view = Robolectric.buildActivity(ItemView.class, shadowOf(feeds).getNextStartedActivity()).setup().get();
        TextView title = view.findViewById(R.id.titleItem);
        assertEquals("T1", title.getText().toString());
        WebView body = view.findViewById(R.id.description);
        // The article HTML is placed inside a right-to-left body.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<body dir=\"rtl\"><p>T1</p></body>"));
        List<FeedEntry> stored = feeds.store.getFeedItems();
        assertEquals(1, stored.get(0).read);
        assertEquals(0, stored.get(1).read);
        View nextButton = view.findViewById(R.id.btn_next), backButton = view.findViewById(R.id.btn_back);
        // Next moves toward older articles, from T1 to T0, and past T0 a toast says the last one
        // is reached. Back moves toward newer ones: two presses from T0 reach T2, and a third
        // shows the first-article toast.
        nextButton.performClick();
        assertEquals("T0", title.getText().toString());
        nextButton.performClick();
        assertEquals("شما به آخرین مقاله رسیده اید", toast());
        backButton.performClick();
        backButton.performClick();
        assertEquals("T2", title.getText().toString());
        backButton.performClick();
        assertEquals("شما به اولین مقاله رسیده اید", toast());
        // After those moves the shown article is T2, so the link that opens ends in a2.
        bar(view, "مشاهده").performClick();
        assertEquals("http://feeds.academy.example/articles/a2", shadowOf(view).getNextStartedActivity().getDataString());
    }

    /** MessageFetcher: state 0 (no message) and a server that is down both give null. */
    @Test
    public void messageFetcherNullCases() {
        // No file is in messages, so the first call has nothing to return; the second call fails
        // to connect.
        assertNull(MessageFetcher.fetchMessage());
        server.stop(0);
        assertNull(MessageFetcher.fetchMessage());
    }

    /** FeedLoadTask: when the first feed address fails the fallback is read; when both fail the failure text shows and loading ends. */
    @Test
    public void feedFallbackThenFailure() throws Exception {
        article(1, "");
        // This context makes the first feed address answer 500 with no body, so the one article
        // must come from the fallback address.
        server.createContext("/academy/sokhanran", x -> { x.sendResponseHeaders(500, -1); x.close(); });
        ShowFeeds feeds = Robolectric.buildActivity(ShowFeeds.class).setup().get();
        View refresh = bar(feeds, "بازخوانی");
        refresh.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, feeds.adapter.getCount());
        // With the server stopped both addresses fail; loading still ends, so refresh is enabled
        // again.
        server.stop(0);
        refresh.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("از وصل بودن به اینترنت اطمینان حاصل کنید", ((TextView) feeds.findViewById(R.id.itemEmpty)).getText().toString());
        assertTrue(refresh.isEnabled());
    }

    /**
     * These are the application's default preferences, the same ones the activities under test
     * read.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private ShadowNotificationManager notes() {
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    /**
     * A message file is named by its id plus .html.
     */
    private Path message(int id) {
        return data.toPath().resolve("messages/" + id + ".html");
    }

    /**
     * An article fixture has four lines: title Ti, date 2024-01-(10+i) 08:00, an image file name
     * that may be empty, and the HTML body; for i = 15 the date is 2024-01-25.
     */
    private void article(int i, String image) throws Exception {
        Files.writeString(data.toPath().resolve("articles/a" + i + ".txt"),
            "T" + i + "\n2024-01-" + (10 + i) + " 08:00\n" + image + "\n<p>T" + i + "</p>");
    }

    /**
     * Returns the first view whose text contains word, and throws IndexOutOfBoundsException if
     * there is none.
     */
    private static View bar(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Takes and removes the next recorded start, so two calls in a row read two different starts.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Idles the looper after the click so that the post and its toast have finished before the
     * caller checks them.
     */
    private static void submit(Register register, String name, String email) {
        register.nameInput.setText(name);
        register.emailInput.setText(email);
        register.findViewById(R.id.register_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the text through the R.id.text child of the latest toast's view, so that toast must
     * have a view holding that id.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }
}
