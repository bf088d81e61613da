/*
 * Fetches one message through MessageFetcher off the UI thread. Back on the UI thread, a non-null
 * message whose id the message store lacks triggers Inbox.showNotification and is stored. The
 * inbox adapter is then refilled from the store.
 */
package com.selvoza.bahrampoor.Activity;

import android.os.AsyncTask;

import com.selvoza.bahrampoor.Class.MessageItem;
import com.selvoza.bahrampoor.util.MessageFetcher;

import java.util.ArrayList;

final class InboxLoadTask extends AsyncTask<Object, Object, Object> {
	final Inbox inbox;
	
	InboxLoadTask(Inbox owner){
		this.inbox = owner;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return MessageFetcher.fetchMessage();
	}

	@Override
	protected final void onPostExecute(Object result) {
	MessageItem item = (MessageItem)result;
	if (inbox.refreshItem!=null)
	inbox.refreshItem.a(false);
	if ((item!=null) && !inbox.messageStore.hasInboxMessage(item.id)) {
		Inbox.showNotification(inbox);
		inbox.messageStore.addInboxMessage(item);
		// Refilling from the store, rather than appending the item, keeps the adapter in the order
		// getInboxMessages returns.
		inbox.adapter.clear();
		ArrayList<MessageItem> list = inbox.messageStore.getInboxMessages();
		for (MessageItem it : list)
			inbox.adapter.add(it);
		inbox.adapter.notifyDataSetChanged();
	}

	}

}
