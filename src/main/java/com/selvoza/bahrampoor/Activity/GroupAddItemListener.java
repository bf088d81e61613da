/*
 * Handles the add button of a dialog that creates a check-list entry. Blank or whitespace-only
 * text shows a toast and keeps the dialog open. Otherwise a new unchecked CheckListItem for the
 * current group is inserted through groupStore, the list is refreshed and the dialog closes.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.selvoza.bahrampoor.Class.CheckListItem;

final class GroupAddItemListener implements View.OnClickListener {
    final GroupItem groupItem;
    
    private final EditText text;
    private final Dialog dialog;
    
    GroupAddItemListener(GroupItem groupItem, EditText text, Dialog dialog) {
        this.groupItem = groupItem;
        this.text = text;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View v) {
        if (text.getText().toString().trim().length() == 0)
            GroupItem
                    .showToast(groupItem, "\u0644\u0637\u0641\u0627 \u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
        else {
            CheckListItem store = new CheckListItem();
            store.groupId = groupItem.groupId;
            // The blank check trims, but the untrimmed text is what gets saved, so leading and
            // trailing spaces are kept.
            store.name = text.getText().toString();
            store.checked = 0;
            groupItem.groupStore.insertGroupItem(store);
            groupItem.refreshList();
            dialog.dismiss();
        }
    }
}
