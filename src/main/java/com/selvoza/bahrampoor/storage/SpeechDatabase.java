/*
 * Stores speeches in the speech table and a two-level checklist in groupList and groupItem, with
 * groupItem.gid pointing at a group's id. Reads map columns by position into SpeechRecord,
 * SpeechItem and CheckListItem objects and return an empty list when no row matches.
 * deleteGroupItems and deleteGroup remove only rows whose state is 1, while deleteGroupItem
 * removes by id alone.
 */
package com.selvoza.bahrampoor.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selvoza.bahrampoor.Class.CheckListItem;
import com.selvoza.bahrampoor.Class.SpeechRecord;
import com.selvoza.bahrampoor.Class.SpeechItem;

import java.util.ArrayList;

public final class SpeechDatabase extends DatabaseHelper {

    public SpeechDatabase(Context context) {
        super(context);
    }

    /**
     * Columns are read as name, title, date, sumary, main and desc, the names insertSpeech writes.
     * The name is trimmed, so a NULL name would make trim throw.
     */
    public final ArrayList getSpeeches() {
        ArrayList<SpeechRecord> result = new ArrayList<>();
        String query = "SELECT * FROM speech";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                SpeechRecord sp = new SpeechRecord();
                sp.name = cursor.getString(0).trim();
                sp.title = cursor.getString(1);
                sp.date = cursor.getString(2);
                sp.summary = cursor.getString(3);
                sp.main = cursor.getString(4);
                sp.description = cursor.getString(5);
                result.add(sp);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
        } else {
            cursor.close();
            db.close();
        }
        return result;
    }

    public final ArrayList<CheckListItem> getGroupItems(int parentId) {
        ArrayList<CheckListItem> result = new ArrayList<>();
        // parentId is placed in the SQL text as a number, e.g. 4 gives WHERE gid=4.
        String select_query = "SELECT * FROM groupItem WHERE gid={0}".replace("{0}", Integer.toString(parentId));
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(select_query, null);
        if (cursor.moveToFirst()) {
            do {
                CheckListItem item = new CheckListItem();
                item.id = cursor.getInt(0);
                item.name = cursor.getString(1);
                // The state column becomes checked, the same value updateGroupItemState writes
                // back.
                item.checked = cursor.getInt(2);
                item.groupId = cursor.getInt(3);
                result.add(item);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
        } else {
            cursor.close();
            db.close();
        }
        return result;
    }

    /**
     * Every row whose name, title and date all equal the record's is deleted, so identical
     * speeches go together; the other fields are not compared.
     */
    public final void deleteSpeech(SpeechRecord speech) {
        SQLiteDatabase db = this.getReadableDatabase();
        String whereClause = "name=? AND title=? AND date=?";
        String[] whereArgs = {speech.name, speech.title, speech.date};
        db.delete("speech", whereClause, whereArgs);
        db.close();
    }

    /**
     * Each row becomes a SpeechItem by position: id, text, state.
     */
    public final ArrayList<SpeechItem> getGroups() {
        ArrayList<SpeechItem> result = new ArrayList<>();
        String select_query = "SELECT * FROM groupList";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(select_query, null);
        if (cursor.moveToFirst()) {
            do {
                SpeechItem item = new SpeechItem();
                item.id = cursor.getInt(0);
                item.text = cursor.getString(1);
                item.state = cursor.getInt(2);
                result.add(item);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
        } else {
            cursor.close();
            db.close();
        }
        return result;
    }

    /**
     * summary goes to the sumary column and description to desc, the columns getSpeeches reads at
     * positions 3 and 5.
     */
    public final void insertSpeech(SpeechRecord speech) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", speech.name);
        values.put("title", speech.title);
        values.put("date", speech.date);
        values.put("sumary", speech.summary);
        values.put("main", speech.main);
        values.put("desc", speech.description);
        db.insert("speech", null, values);
        db.close();
    }

    /**
     * Writes item.checked into state for the row with item.id; groupId is not changed.
     */
    public final void updateGroupItemState(CheckListItem item) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("state", item.checked);
        db.update("groupItem", values, "id=?", new String[]{Integer.toString(item.id)});
        db.close();
    }

    public final void insertGroupItem(CheckListItem item) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", item.name);
        values.put("state", item.checked);
        // item.groupId is stored as gid, the parent id that getGroupItems and deleteGroupItems
        // filter on.
        values.put("gid", item.groupId);
        db.insert("groupItem", null, values);
        db.close();
    }

    /**
     * New groups start with state 1, which deleteGroup requires, so groups added here can be
     * deleted.
     */
    public final void insertGroup(String name) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("state", 1);
        db.insert("groupList", null, values);
        db.close();
    }

    /**
     * Removes only items of this parent whose state is 1, the value stored from item.checked;
     * items with state 0 stay.
     */
    public final void deleteGroupItems(int parentId) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.delete("groupItem", "gid=? AND state=1", new String[]{Integer.toString(parentId)});
        db.close();
    }

    /**
     * The group row goes only if its state is 1; its groupItem rows are not touched here.
     */
    public final void deleteGroup(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.delete("groupList", "id=? AND state=1", new String[]{Integer.toString(id)});
        db.close();
    }

    /**
     * Deletes one item by id, whatever its state or parent.
     */
    public final void deleteGroupItem(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.delete("groupItem", "id=?", new String[]{Integer.toString(id)});
        db.close();
    }
}
