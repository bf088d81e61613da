package com.selvoza.bahrampoor.Activity;

import android.view.View;

/**
 * Click handler that shows the previous item of the owning ItemView.
 */
final class ItemViewSecondClickListener implements View.OnClickListener {
final ItemView itemView;
	
	ItemViewSecondClickListener(ItemView owner){
		this.itemView = owner;
	}

	@Override
	public final void onClick(View view) {
	ItemView.showPreviousItem(itemView);
	}

}
