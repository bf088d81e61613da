package com.selvoza.bahrampoor.Activity;

import android.view.View;

/**
 * Click handler that shows the previous item of the owning ItemView.
 */
final class ItemViewPreviousClickListener implements View.OnClickListener {
final ItemView itemView;
	
	ItemViewPreviousClickListener(ItemView owner){
		this.itemView = owner;
	}

	@Override
	public final void onClick(View view) {
	ItemView.showPreviousItem(itemView);
	}

}
