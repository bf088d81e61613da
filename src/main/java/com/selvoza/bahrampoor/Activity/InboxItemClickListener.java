/*
 * Shows a tapped inbox message in a dialog and marks it read. The message content is wrapped in
 * the inbox's HTML open and close tags and loaded into a new WebView, which becomes the dialog's
 * view. The positive button is wired to InboxMessageReadListener. The message is then flagged read
 * through messageStore, and the adapter is refilled from getInboxMessages so the list shows the
 * new state.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.selvoza.bahrampoor.Class.MessageItem;
import com.selvoza.bahrampoor.util.TextShaper;

import java.util.Iterator;

final class InboxItemClickListener implements AdapterView.OnItemClickListener {
    final Inbox inbox;
    
    InboxItemClickListener(Inbox inbox) {
        this.inbox = inbox;
    }
    
    @Override
    public final void onItemClick(AdapterView list, View view, int listItem,
            long id) {
        WebView view_message = new WebView(inbox);
        String html_content = inbox.htmlOpenTag
                + ((MessageItem) inbox.adapter.getItem(listItem)).content + inbox.htmlCloseTag;
        view_message.loadDataWithBaseURL(null, html_content, "text/html",
                "utf-8", null);
        AlertDialog.Builder message_builder = new AlertDialog.Builder(inbox);
        message_builder.setView(view_message);
        message_builder.setPositiveButton(TextShaper.prepareText("\u062e\u0648\u0627\u0646\u062f\u0645"),
                new InboxMessageReadListener(this));
        message_builder.show();
        // The item is read from the adapter before clear() below; after the clear, this position
        // would no longer point at the tapped message.
        inbox.messageStore.markInboxRead(((MessageItem) inbox.adapter.getItem(listItem)).id);
        // Reload the list so the change is shown
        inbox.adapter.clear();
        Iterator iterator = inbox.messageStore.getInboxMessages().iterator();

        while (iterator.hasNext()) {
            MessageItem item = (MessageItem) iterator.next();
            inbox.adapter.add(item);
        }

        inbox.adapter.notifyDataSetChanged();
    }
}
