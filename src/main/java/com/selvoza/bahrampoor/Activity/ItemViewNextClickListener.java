package com.selvoza.bahrampoor.Activity;

import android.view.View;

/**
 * Click handler that shows the next item of the owning ItemView.
 */
final class ItemViewNextClickListener implements View.OnClickListener {
final ItemView itemView;
	
	ItemViewNextClickListener(ItemView owner){
		this.itemView = owner;
	}

	@Override
	public final void onClick(View view) {
	ItemView.showNextItem(itemView);
	}

}
