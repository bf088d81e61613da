/*
 * Holds the adapter and a fixed row position. On each change it reads the CheckListItem at that
 * position from the adapter's list and sets checked to 1 or 0. It then passes the item to
 * updateGroupItemState on a fresh SpeechDatabase.
 */
package com.selvoza.bahrampoor.Class;

import android.widget.CompoundButton;

import com.selvoza.bahrampoor.storage.SpeechDatabase;

/**
 * Writes each checkbox change back to its CheckListItem and the database.
 */
final class GroupCheckListener implements CompoundButton.OnCheckedChangeListener{
final GroupAdapter adapter;
private final int position;
	


	GroupCheckListener(GroupAdapter adapter,int position) {
	this.adapter = adapter;
	this.position = position;
	}

	
	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		CheckListItem item = (CheckListItem)adapter.items.get(position);
			
		if (isChecked){
		item.checked = 1;
	}else{
		item.checked = 0;
	}
		
	SpeechDatabase db = new SpeechDatabase(adapter.context);
	db.updateGroupItemState(item);
	
	}

}
