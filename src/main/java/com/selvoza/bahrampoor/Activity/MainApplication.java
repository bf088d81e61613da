/*
 * Gives the greendroid application base MainActivity as the class returned by a() and a browser
 * intent for the app_url string as the result of b().
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.net.Uri;

import com.selvoza.appspeak.R;

public class MainApplication extends greendroid.a.c
{
	@Override
	public final Class a()
	{
		return MainActivity.class;
	}

	@Override
	public final Intent b()
	{
		return new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_url)));
	}

}
