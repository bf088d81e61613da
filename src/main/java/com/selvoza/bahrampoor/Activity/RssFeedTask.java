/*
 * Reads an RSS feed in the background and posts a feed notification on the UI thread. fetchRss
 * returns the entries as an unmodifiable list, or null if any exception is thrown. onPostExecute
 * checks the returned entries against the read tracker, stores each new one and adds one to the
 * activity's pendingCount for each.
 */
package com.selvoza.bahrampoor.Activity;

import android.os.AsyncTask;
import android.util.Log;

import a.a.a.a.a.t;
import a.a.a.a.a.w;

import java.util.Collections;
import java.util.List;

public final class RssFeedTask extends AsyncTask {
  final MainActivity mainActivity;

  public RssFeedTask(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  private static List fetchRss() {
    List entries;
    Log.d("test check", "ok");
    try {
        entries = Collections.unmodifiableList(new w().a("http://feeds.speaker-academy.example/speaker-academy/sokhanran?format=xml").e);
    } catch (Exception e) {
        // String.valueOf keeps the log call working when the exception has no message.
        Log.d("error in read rss", String.valueOf(e.getMessage()));
        entries = null;
    }
    return entries;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    return fetchRss();
  }

  @Override
  protected final void onCancelled() {
    super.onCancelled();
  }

  @Override
  protected final void onPostExecute(Object result) {
    List rssEntries = (List) result;
    if (rssEntries != null && rssEntries.size() != 0){
        // check at most the first 15 entries
        int top_list = rssEntries.size();
        if(rssEntries.size() > 15){
            top_list = 15;
        }
        for(int i=0;i<top_list;i++){
            if (mainActivity.readTracker.isNewLink(((t) rssEntries.get(i)).c().toString())) {
                mainActivity.readTracker.addFeedItem((t) rssEntries.get(i));
                mainActivity.pendingCount = (1+mainActivity.pendingCount);
            }
        }
    }
    // Runs even when the fetch failed or nothing was new, passing pendingCount as it stands. This
    // class only ever adds to that count, so it also holds the totals of earlier runs on the same
    // activity.
    MainActivity.showFeedNotification(mainActivity, mainActivity.pendingCount);
  }
}
