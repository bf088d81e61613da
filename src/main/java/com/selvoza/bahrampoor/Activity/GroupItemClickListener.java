/*
 * Toggles the checked flag of the tapped row between 1 and 0, saves the new state through
 * groupStore and redraws the list.
 */
package com.selvoza.bahrampoor.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.selvoza.bahrampoor.Class.CheckListItem;

final class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final GroupItem groupItem;
    
    GroupItemClickListener(GroupItem groupItem) {
        this.groupItem = groupItem;
    }
    
    @Override
    public final void onItemClick(AdapterView list, View view, int listItem,
            long id) {
        CheckListItem store = (CheckListItem) groupItem.adapter.getItem(listItem);
        // 1 becomes 0 and 0 becomes 1; any other value is left as it is but is still passed to
        // updateGroupItemState.
        if (store.checked == 1)
            store.checked = 0;
        else if (store.checked == 0)
            store.checked = 1;
        groupItem.groupStore.updateGroupItemState(store);
        groupItem.adapter.notifyDataSetChanged();
    }
}
