package com.selvoza.bahrampoor.Activity;

import android.view.View;

/**
 * Click handler that opens the SMS dialog of the owning ItemView.
 */
final class ItemViewSecondClickListener implements View.OnClickListener {
final ItemView itemView;
	
	ItemViewSecondClickListener(ItemView owner){
		this.itemView = owner;
	}

	@Override
	public final void onClick(View view) {
	itemView.showSmsDialog();
	}

}
