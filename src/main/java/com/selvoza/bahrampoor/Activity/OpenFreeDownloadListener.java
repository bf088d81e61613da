/*
 * Click handler that starts the FreeDownload activity from MainActivity with an explicit intent,
 * adding no extras or flags.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;

final class OpenFreeDownloadListener implements View.OnClickListener{

	final MainActivity activity;
	
	OpenFreeDownloadListener(MainActivity owner){
		this.activity = owner;
	}
	
	@Override
	public final void onClick(View view) {
		Intent i = new Intent(activity, FreeDownload.class);
		activity.startActivity(i);		
	}

}
