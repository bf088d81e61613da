/*
 * Unchecks every row in the group list: each adapter item gets checked = 0 and is written back
 * with updateGroupItemState, and one notifyDataSetChanged after the loop redraws all rows.
 */
package com.selvoza.bahrampoor.Activity;

import android.view.View;

import com.selvoza.bahrampoor.Class.CheckListItem;

final class GroupDeselectAllListener implements View.OnClickListener {
    final GroupItem groupItem;
    
    GroupDeselectAllListener(GroupItem groupItem) {
        this.groupItem = groupItem;
    }
    
    @Override
    public final void onClick(View view) {
        for (int index = 0; index < groupItem.adapter.getCount(); index++) {
            CheckListItem store = (CheckListItem) groupItem.adapter.getItem(index);
            store.checked = 0;
            groupItem.groupStore.updateGroupItemState(store);
        }
        
        groupItem.adapter.notifyDataSetChanged();
    }
}
