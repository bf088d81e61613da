/*
 * Fetches one message in the background, then on the UI thread shows a notification and records
 * the message in the read tracker. Both steps happen only when the message is non-null and its id
 * is not already in the inbox, so a repeated message is ignored.
 */
package com.selvoza.bahrampoor.Activity;

import android.os.AsyncTask;

import com.selvoza.bahrampoor.Class.MessageItem;
import com.selvoza.bahrampoor.util.MessageFetcher;

final class DataLoadTask extends AsyncTask {
  final MainActivity mainActivity;

  DataLoadTask(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    return MessageFetcher.fetchMessage();
  }

  @Override
  protected final void onPostExecute(Object result) {
    MessageItem message = (MessageItem) result;
    if (message != null && !mainActivity.readTracker.hasInboxMessage(message.id)) {
      MainActivity.showMessageNotification(mainActivity);
      mainActivity.readTracker.addInboxMessage(message);
    }
  }
}
