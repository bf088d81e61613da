/*
 * Marks every row in the group list as checked: each adapter item gets checked = 1 and is written
 * back with updateGroupItemState, and one notifyDataSetChanged after the loop redraws all rows.
 */
package com.selvoza.bahrampoor.Activity;

import android.view.View;

import com.selvoza.bahrampoor.Class.CheckListItem;

final class GroupSelectAllListener implements View.OnClickListener {
    final GroupItem groupItem;
    
    GroupSelectAllListener(GroupItem groupItem) {
        this.groupItem = groupItem;
    }
    
    @Override
    public final void onClick(View view) {
        for (int index = 0; index < groupItem.adapter.getCount(); index++) {
            CheckListItem store = (CheckListItem) groupItem.adapter.getItem(index);
            store.checked = 1;
            groupItem.groupStore.updateGroupItemState(store);
        }
        
        groupItem.adapter.notifyDataSetChanged();
    }
}
