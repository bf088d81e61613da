/*
 * Keeps slides in the slide table and their word rows in the slideitem table, linked by
 * slideitem.sid holding the slide's id. Reads map columns by position into Slide and PowerEntry
 * objects. Both list reads return null instead of an empty list when nothing matches, so callers
 * must check. saveSlideItem and getSlideItem key slide items on the pair of item id and slide id,
 * and deleteSlide removes a slide together with all its items.
 */
package com.selvoza.bahrampoor.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selvoza.bahrampoor.Class.PowerEntry;
import com.selvoza.bahrampoor.Class.Slide;

import java.util.ArrayList;

public final class SlideDatabase extends DatabaseHelper {

    public SlideDatabase(Context context) {
        super(context);
    }

    /**
     * Columns are read by position as id, name, count and data; an empty table returns null.
     */
    public final ArrayList getSlides() {
        ArrayList<Slide> itemsarr = new ArrayList<>();
        String select_query = "SELECT * FROM slide";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(select_query, null);
        if (cursor.moveToFirst()) {
            do {
                Slide slide = new Slide();
                slide.id = cursor.getInt(0);
                slide.name = cursor.getString(1);
                slide.count = cursor.getInt(2);
                slide.data = cursor.getString(3);
                itemsarr.add(slide);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
        } else {
            cursor.close();
            db.close();
            return null;
        }
        return itemsarr;
    }

    public final ArrayList getSlideItems(int slideId) {
        ArrayList<PowerEntry> itemsarr = new ArrayList<>();
        // slideId is written straight into the SQL text, e.g. 7 gives SELECT * FROM slideitem
        // where sid=7;.
        String select_query = "SELECT * FROM slideitem where sid={1};".replace("{1}", Integer.toString(slideId));
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(select_query, null);
        if (cursor.moveToFirst()) {
            do {
                PowerEntry item = new PowerEntry();
                // Columns are read as id, word_1 to word_6 and sid, the names saveSlideItem
                // inserts; the table's column order must match.
                item.id = cursor.getInt(0);
                item.word1 = cursor.getString(1);
                item.word2 = cursor.getString(2);
                item.word3 = cursor.getString(3);
                item.word4 = cursor.getString(4);
                item.word5 = cursor.getString(5);
                item.word6 = cursor.getString(6);
                item.slideId = cursor.getInt(7);
                itemsarr.add(item);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
        } else {
            cursor.close();
            db.close();
            return null;
        }
        return itemsarr;
    }

    /**
     * The same id argument serves both deletes, so every slideitem row whose sid equals the slide
     * id goes with the slide. Only slide.id is used.
     */
    public final void deleteSlide(Slide slide) {
        SQLiteDatabase db = this.getReadableDatabase();
        String whereClause = "id=?";
        String[] whereArgs = {Integer.toString(slide.id)};
        db.delete("slide", whereClause, whereArgs);
        db.delete("slideitem", "sid=?", whereArgs);
        db.close();
    }

    // Updates the item if it already exists, otherwise inserts it
    public final void saveSlideItem(PowerEntry item) {
        Boolean edit = false;
        int id = item.id;
        int sid = item.slideId;
        // Existence is tested on the pair id and sid, e.g. id 3 and sid 7 give where id=3 and
        // sid=7, so the same item id may exist under different slides.
        String select_query = "SELECT * FROM slideitem where id={0} and sid={1};".replace("{0}", Integer.toString(id)).replace("{1}", Integer.toString(sid));
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(select_query, null);
        // The connection is closed before the write below reopens it, so the check and the write
        // run on separate connections.
        if (cursor.moveToFirst()) {
            edit = true;
            cursor.close();
            db.close();
        } else {
            cursor.close();
            db.close();
        }
        if (edit) {
            db = this.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put("word_1", item.word1);
            values.put("word_2", item.word2);
            values.put("word_3", item.word3);
            values.put("word_4", item.word4);
            values.put("word_5", item.word5);
            values.put("word_6", item.word6);
            // An update changes only the six words; id and sid stay as they are.
            db.update("slideitem", values, "id=? and sid=?", new String[]{Integer.toString(item.id), Integer.toString(item.slideId)});
            db.close();
        } else {
            db = this.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", item.id);
            values.put("word_1", item.word1);
            values.put("word_2", item.word2);
            values.put("word_3", item.word3);
            values.put("word_4", item.word4);
            values.put("word_5", item.word5);
            values.put("word_6", item.word6);
            values.put("sid", item.slideId);
            db.insert("slideitem", null, values);
            db.close();
        }
    }

    /**
     * count is always stored as 0, whatever slide.count holds; id comes from the caller.
     */
    public final void insertSlide(Slide slide) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", slide.id);
        values.put("name", slide.name);
        values.put("count", 0);
        values.put("data", slide.data);
        db.insert("slide", null, values);
        db.close();
    }

    /**
     * Returns the item with this id and slide id, or null when none exists; if several rows match,
     * only the first is read.
     */
    public final PowerEntry getSlideItem(int id, int sid) {
        String select_query = "SELECT * FROM slideitem where id={0} and sid={1};".replace("{0}", Integer.toString(id)).replace("{1}", Integer.toString(sid));
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(select_query, null);
        if (cursor.moveToFirst()) {
            PowerEntry result = new PowerEntry();
            result.id = cursor.getInt(0);
            result.word1 = cursor.getString(1);
            result.word2 = cursor.getString(2);
            result.word3 = cursor.getString(3);
            result.word4 = cursor.getString(4);
            result.word5 = cursor.getString(5);
            result.word6 = cursor.getString(6);
            result.slideId = cursor.getInt(7);
            cursor.close();
            db.close();
            return result;
        } else {
            cursor.close();
            db.close();
            return null;
        }
    }
}
