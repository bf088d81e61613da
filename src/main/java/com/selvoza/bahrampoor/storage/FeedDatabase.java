/*
 * Stores feed entries and inbox messages in the helper's SQLite database and reads them back as
 * FeedEntry and MessageItem lists. Feed images are kept as PNG byte blobs: encodeImage turns a
 * Drawable into bytes on insert, and decodeImage turns the blob back into a Drawable when
 * getFeedItems builds each entry. Each public method opens the database, does one query or write
 * and closes it again, so no connection is held between calls. addInboxMessage calls
 * hasInboxMessage first, which opens and closes its own connection.
 */
package com.selvoza.bahrampoor.storage;

import a.a.a.a.a.c;
import a.a.a.a.a.t;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.FeedEntry;
import com.selvoza.bahrampoor.Class.MessageItem;
import com.selvoza.bahrampoor.util.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FeedDatabase extends DatabaseHelper {
    /**
     * Kept to load the defult_image fallback drawable from resources.
     */
    private Context context;

    public FeedDatabase(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Columns are read by position as id, body and state, so the inbox table's column order must
     * match; an empty table gives an empty list, not null.
     */
    public final ArrayList getInboxMessages() {
        ArrayList<MessageItem> msgList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM inbox";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                MessageItem msg = new MessageItem();
                msg.id = cursor.getInt(0);
                msg.content = cursor.getString(1);
                msg.read = cursor.getInt(2);
                msgList.add(msg);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
        } else {
            cursor.close();
            db.close();
        }
        return msgList;
    }

    /**
     * Sets state to 1 for the message with this id, after addInboxMessage stored it with 0; an
     * unknown id updates no rows.
     */
    public final void markInboxRead(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String whereClause = "id=?";
        String[] whereArgs = {Integer.toString(id)};
        ContentValues values = new ContentValues();
        values.put("state", 1);
        db.update("inbox", values, whereClause, whereArgs);
        db.close();
    }

    public final void addFeedItem(t entry) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", entry.a());
        values.put("link", entry.c().toString());
        // The date text is reformatted to yyyy/MM/dd HH:mm so FeedAdapter can parse it and text
        // order matches time order for the ORDER BY date DESC in getFeedItems, e.g. 2023/08/01
        // 09:05 sorts above 2023/07/31 23:59.
        values.put("date", ImageLoader.reformatDate(entry.d().toGMTString(), "dd MMM yyyy HH:mm:ss", "yyyy/MM/dd HH:mm"));
        values.put("description", entry.b());
        values.put("content", entry.f);
        final List content = Collections.unmodifiableList(entry.e);
        // The first attached image is downloaded and stored; otherwise the default image is used
        if (content != null) {
            if (content.size() > 0) {
                final c enclosure = (c) content.get(0);
                final Drawable highResImage = ImageLoader.downloadImage(enclosure.a.toString());
                // If downloadImage returns null, encodeImage substitutes the defult_image
                // drawable.
                values.put("image", this.encodeImage(highResImage));
            } else {
                final Drawable highResImage = context.getResources().getDrawable(R.drawable.defult_image);
                values.put("image", this.encodeImage(highResImage));
            }
        } else {
            final Drawable highResImage = context.getResources().getDrawable(R.drawable.defult_image);
            values.put("image", this.encodeImage(highResImage));
        }
        // New rows are stored with read 1, which FeedAdapter draws in blue; markFeedItemUnread
        // later sets it to 0.
        values.put("read", 1);
        db.insert("items", null, values);
        db.close();
    }

    /**
     * Returns PNG bytes of the drawable's bitmap, after replacing a null drawable with
     * defult_image. PNG is lossless, so the quality 90 has no effect. Any exception, such as a
     * drawable that is not a BitmapDrawable, yields null, which is then stored as a NULL image.
     */
    private byte[] encodeImage(Drawable icon) {
        byte[] bytes = null;
        try {
            Bitmap bitmap;
            if (icon == null)
                icon = context.getResources().getDrawable(R.drawable.defult_image);
            bitmap = ((BitmapDrawable) icon).getBitmap();
            ByteArrayOutputStream outstr = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outstr);
            bytes = outstr.toByteArray();
        } catch (Exception e) {
        }
        return bytes;
    }

    public final void addInboxMessage(MessageItem msg) {
        // Duplicates by id are ignored: the insert runs only when no inbox row has this id yet.
        if (!this.hasInboxMessage(msg.id)) {
            SQLiteDatabase db = this.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", msg.id);
            values.put("body", msg.content);
            values.put("state", 0);
            db.insert("inbox", null, values);
            db.close();
        }
    }

    /**
     * Reverses encodeImage: a NULL blob gives defult_image, other bytes are decoded into a
     * BitmapDrawable, and an exception leaves the result null.
     */
    private Drawable decodeImage(byte[] image) {
        BitmapDrawable drawable = null;
        Bitmap bitmap;
        try {
            if (image == null)
                return context.getResources().getDrawable(R.drawable.defult_image);
            bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Exception e) {
        }
        return drawable;
    }

    public final Boolean hasInboxMessage(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String whereClause = "id=?";
        String[] whereArgs = {Integer.toString(id)};
        Cursor cursor = db.query("inbox", null, whereClause, whereArgs, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            db.close();
            return true;
        } else {
            cursor.close();
            db.close();
            return false;
        }
    }

    /**
     * Newest first by date text. Column 0 is skipped, and columns 1 to 7 are read as title, link,
     * date, description, content, image and read, so the items table's column order must match.
     */
    public final ArrayList getFeedItems() {
        ArrayList entries = new ArrayList<>();
        String select_query = "SELECT * FROM items ORDER BY date DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(select_query, null);
        if (cursor.moveToFirst()) {
            do {
                FeedEntry feedEntry = new FeedEntry();
                feedEntry.title = cursor.getString(1);
                feedEntry.link = cursor.getString(2);
                feedEntry.date = cursor.getString(3);
                feedEntry.summary = cursor.getString(4);
                feedEntry.content = cursor.getString(5);
                feedEntry.icon = this.decodeImage(cursor.getBlob(6));
                feedEntry.read = cursor.getInt(7);
                entries.add(feedEntry);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
        } else {
            cursor.close();
            db.close();
        }
        return entries;
    }

    /**
     * Sets read to 0 on every items row with this link, the opposite of the value addFeedItem
     * stores.
     */
    public final void markFeedItemUnread(String link) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("read", 0);
        db.update("items", values, "link=?", new String[]{String.valueOf(link)});
        db.close();
    }

    /**
     * Returns true when no items row has this link and false when at least one does.
     */
    public final Boolean isNewLink(String link) {
        SQLiteDatabase db = this.getReadableDatabase();
        String whereClause = "link=?";
        String[] whereArgs = {link};
        Cursor cursor = db.query("items", null, whereClause, whereArgs, null, null, null);
        int cnt = cursor.getCount();
        Boolean res = false;
        if (cnt > 0)
            res = false;
        else
            res = true;
        cursor.close();
        db.close();
        return res;
    }
}
