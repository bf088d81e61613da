/*
 * Robolectric tests of SpeechDatabase and SlideDatabase, each built on a fresh application. One
 * SpeechRecord and one PowerEntry are changed and saved again, so the tests rely on each insert or
 * save storing the field values of that moment. Deletes use field values: a record whose title has
 * since changed, and a newly built Slide equal to the stored one.
 */
package com.selvoza.bahrampoor.storage;

import static org.junit.Assert.*;

import com.selvoza.bahrampoor.Class.*;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SpeechSlideDatabaseTest {

    /** getSpeeches starts empty and reads back every field; deleteSpeech removes only the speech matching name, title and date. */
    @Test
    public void speechRules() {
        SpeechDatabase db = new SpeechDatabase(RuntimeEnvironment.getApplication());
        assertTrue(db.getSpeeches().isEmpty());
        SpeechRecord r = new SpeechRecord();
        r.name = "n"; r.title = "t"; r.date = "d"; r.summary = "s"; r.main = "m"; r.description = "x";
        // The record is stored with title "t". The same object, retitled "u", is inserted as a
        // second row.
        db.insertSpeech(r);
        r.title = "u";
        db.insertSpeech(r);
        // r now has title "u", so only the second row matches name, title and date. The "t" row
        // stays.
        db.deleteSpeech(r);
        ArrayList<SpeechRecord> left = db.getSpeeches();
        assertEquals(1, left.size());
        SpeechRecord k = left.get(0);
        assertEquals("n t d s m x", k.name + " " + k.title + " " + k.date + " " + k.summary + " " + k.main + " " + k.description);
    }

    /** Empty stores give null; saveSlideItem updates a page in place; deleteSlide removes the slide and only its pages. */
    @Test
    public void slideRules() {
        SlideDatabase db = new SlideDatabase(RuntimeEnvironment.getApplication());
        // Empty slide stores give null rather than an empty list, unlike getSpeeches.
        assertNull(db.getSlides());
        assertNull(db.getSlideItems(1));
        db.insertSlide(new Slide(1, "a", "dev"));
        db.insertSlide(new Slide(2, "b", "dev"));
        PowerEntry e = new PowerEntry();
        e.slideId = 1;
        e.word1 = "old";
        db.saveSlideItem(e);
        e.word1 = "new";
        // Saving the same entry object again updates its page: slide 1 later holds one page with
        // "new".
        db.saveSlideItem(e);
        e.slideId = 2;
        // Retargeted to slide 2, the entry adds a page there while slide 1 keeps its own, as the
        // counts below show.
        db.saveSlideItem(e);
        ArrayList<PowerEntry> pages = db.getSlideItems(1);
        assertEquals(1, pages.size());
        assertEquals("new", pages.get(0).word1);
        // A new Slide object with the same id, name and owner matches the stored slide, so
        // deletion goes by stored values, not by object identity.
        db.deleteSlide(new Slide(1, "a", "dev"));
        assertNull(db.getSlideItems(1));
        assertEquals(1, db.getSlideItems(2).size());
        assertEquals(1, db.getSlides().size());
    }
}
