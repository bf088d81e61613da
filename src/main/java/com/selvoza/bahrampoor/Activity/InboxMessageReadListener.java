package com.selvoza.bahrampoor.Activity;

import android.content.DialogInterface;

/**
 * The "read" button of a shown inbox message: it only closes the dialog; which is ignored.
 */
final class InboxMessageReadListener implements DialogInterface.OnClickListener{
final InboxItemClickListener owner;
	
InboxMessageReadListener(InboxItemClickListener owner){
	this.owner = owner;
}	
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();		
	}

}
