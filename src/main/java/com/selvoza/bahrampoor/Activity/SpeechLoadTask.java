/*
 * Loads the speech list off the UI thread. doInBackground fetches records from speech.database.
 * onPostExecute then runs on the UI thread, replaces the contents of recordAdapter with those
 * records and redraws the list.
 */
package com.selvoza.bahrampoor.Activity;

import android.os.AsyncTask;

import com.selvoza.bahrampoor.Class.SpeechRecord;

import java.util.ArrayList;
import java.util.Iterator;

final class SpeechLoadTask extends AsyncTask {
    final Speech speech;
    
    SpeechLoadTask(Speech speech) {
        super();
        this.speech = speech;
    }
    
    @Override
    protected final Object doInBackground(Object... params) {
        return speech.database.getSpeeches();
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        ArrayList records = (ArrayList) result;
        // A null result leaves the current list as it is rather than emptying it.
        if (records == null)
            return;
        
        speech.recordAdapter.clear();
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            SpeechRecord item = (SpeechRecord) iterator.next();
            speech.recordAdapter.add(item);
        }
        
        speech.recordAdapter.notifyDataSetChanged();
    }
}
