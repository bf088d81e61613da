/*
 * Robolectric tests of FeedDatabase's inbox and feed storage, each run on a fresh application
 * database. Inbox rows are built as MessageItem objects. Feed items are rome SyndEntryImpl objects
 * wrapped in t, the reader item type whose constructor copies title, link and date, and passed to
 * addFeedItem. The tests then read back getInboxMessages and getFeedItems and check their order,
 * read flags and link lookups.
 */
package com.selvoza.bahrampoor.storage;

import static org.junit.Assert.*;

import a.a.a.a.a.t;

import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndEntryImpl;
import com.selvoza.bahrampoor.Class.FeedEntry;
import com.selvoza.bahrampoor.Class.MessageItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedDatabaseTest {
    /**
     * JUnit makes a new test object per method and Robolectric a new application per test, so each
     * test opens empty tables.
     */
    private final FeedDatabase db = new FeedDatabase(RuntimeEnvironment.getApplication());

    /** Inbox: a repeated id is ignored, markInboxRead marks only its own id and an unknown id changes nothing. */
    @Test
    public void inboxRules() {
        // Ids 4, 4, 6: the repeated 4 is dropped, so two rows remain and id 4 keeps "first", not
        // "again".
        for (Object[] m : new Object[][] {{4, "first"}, {4, "again"}, {6, "other"}}) {
            MessageItem item = new MessageItem();
            item.id = (Integer) m[0];
            item.content = (String) m[1];
            db.addInboxMessage(item);
        }
        db.markInboxRead(4);
        // Id 99 matches no row, so this call must leave both read flags as they were.
        db.markInboxRead(99);
        List<MessageItem> all = db.getInboxMessages();
        assertEquals(2, all.size());
        assertEquals("first", all.get(0).content);
        assertEquals(1, all.get(0).read);
        assertEquals(0, all.get(1).read);
    }

    /** Feed items: listed newest first whatever the order stored (a 12 o'clock GMT time included); isNewLink is true only for a link not stored exactly. */
    @Test
    public void feedRules() throws Exception {
        // Stored out of order, sorted newest first the titles read b (10-01 09:00), c (09-30
        // 23:00), d (09-30 12:30), e (09-30 08:00), a (09-05). d sits between the 23:00 and 08:00
        // items only if its 12 o'clock hour sorts as noon.
        String[][] items = {{"a", "2023-09-05 10:00"}, {"b", "2023-10-01 09:00"}, {"c", "2023-09-30 23:00"}, {"d", "2023-09-30 12:30"}, {"e", "2023-09-30 08:00"}};
        for (String[] item : items) {
            SyndEntry entry = new SyndEntryImpl();
            entry.setTitle(item[0]);
            entry.setLink("http://x.example/" + item[0]);
            // Appending " +0000" for the Z pattern parses every time as GMT, whatever the
            // machine's zone.
            entry.setPublishedDate(new SimpleDateFormat("yyyy-MM-dd HH:mm Z").parse(item[1] + " +0000"));
            // A null base is enough here: these entries carry no img markup whose relative address
            // would need resolving.
            db.addFeedItem(new t(entry, null));
        }
        List<String> titles = new ArrayList<>();
        for (Object e : db.getFeedItems()) titles.add(((FeedEntry) e).title);
        assertEquals(List.of("b", "c", "d", "e", "a"), titles);
        assertFalse(db.isNewLink("http://x.example/a"));
        // The bare prefix of the stored links counts as new, so matching is on the whole link.
        assertTrue(db.isNewLink("http://x.example/"));
    }
}
