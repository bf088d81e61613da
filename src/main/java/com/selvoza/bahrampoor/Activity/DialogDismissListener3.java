package com.selvoza.bahrampoor.Activity;

import android.content.DialogInterface;

/**
 * Click handler for dialog buttons: any button only closes the dialog; which is ignored.
 */
final class DialogDismissListener3 implements DialogInterface.OnClickListener{
final InboxItemClickListener owner;
	
DialogDismissListener3(InboxItemClickListener owner){
	this.owner = owner;
}	
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();		
	}

}
