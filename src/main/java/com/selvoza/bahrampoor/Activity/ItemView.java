package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.FeedAdapter;
import com.selvoza.bahrampoor.Class.FeedEntry;
import com.selvoza.bahrampoor.storage.FeedDatabase;
import com.selvoza.bahrampoor.util.ImageLoader;
import com.selvoza.bahrampoor.util.TextShaper;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows one feed article at a time. index is its position in feedList, so the next and previous
 * buttons can step through that list.
 */
public class ItemView extends greendroid.a.a_2
{
	private String link;
	private String content;
	private String title;
	FeedAdapter feedList;
	private String date;
	private Typeface typeface;
	private FeedDatabase readTracker;
	int index = 0;

	/**
	 * Fills the rss.htm asset template with this.content. If the asset cannot be read, an empty
	 * string is returned.
	 */
	private String buildHtml()
	{
		AssetManager assetManager = getAssets();
		String str = "";
		try
		{
			InputStream localInputStream = assetManager.open("rss.htm");
			int i = localInputStream.available();
			byte[] arrayOfByte = new byte[i];
			localInputStream.read(arrayOfByte);
			localInputStream.close();
			str = new String(arrayOfByte);
			// Every {robin_body} placeholder in the template is replaced with the article body.
			str = str.replace("{robin_body}", this.content);
			return str;
		} catch (IOException localIOException)
		{
			localIOException.printStackTrace();
			return str;
		}
	}

	// Moves to the previous article, or tells the user the first one is shown
	static void showPreviousItem(ItemView view)
	{
		// Steps back only when index is in 1..count-1. With 5 items, index 3 becomes 2, while
		// index 0 stays and shows the toast.
		if (view.index <= view.feedList.getCount() - 1 && view.index > 0)
		{
			view.index--;
			view.showItem(view.index);
		}
		else
		{
			view.showToast("شما به اولین مقاله رسیده اید");
		}
	}

	/**
	 * iconId is used as the toast's text, drawn with the Naskh font and centered vertically.
	 */
	private void showToast(String iconId)
	{
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast,
				(ViewGroup) findViewById(R.id.toast_layout_root));

		TextView GoMsgTxtView2 = (TextView) layout.findViewById(R.id.text);
		GoMsgTxtView2.setTypeface(TextShaper.loadNaskhFont(getApplicationContext()));
		GoMsgTxtView2.setText(TextShaper.prepareText(iconId));

		Toast toast = new Toast(getApplicationContext());

		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	final void showItem(final int index)
	{
		FeedEntry currentFeed = (FeedEntry) this.feedList.getItem(index);
		this.title = currentFeed.title;
		this.link = currentFeed.imageUrl;
		this.date = currentFeed.url;

		// A non-empty category is used as the body in place of summary. A null or empty category
		// falls back to summary.
		if ((currentFeed.category == null) || (currentFeed.category.length() == 0))
			this.content = currentFeed.summary;
		else
			this.content = currentFeed.category;
	
		this.index = index;
		this.readTracker.markFeedItemUnread(this.link);
		TextView titleTxtView = (TextView) findViewById(R.id.titleItem);
		titleTxtView.setTypeface(this.typeface);
		titleTxtView.setText(TextShaper.prepareText(this.title));
		WebView articalWebView = (WebView) findViewById(R.id.description);
		articalWebView.loadDataWithBaseURL(null, buildHtml(), "text/html",
				"utf-8", null);
	}

	// Moves to the next article, or tells the user the last one is shown
	static void showNextItem(ItemView view)
	{
		// Steps forward only when index is in 0..count-2. With 5 items, index 4 is the last and
		// shows the toast instead.
		if (view.index < view.feedList.getCount() - 1 && view.index >= 0)
		{
			view.index++;
			view.showItem(view.index);
		}
		else
		{
			view.showToast("شما به آخرین مقاله رسیده اید");
		}
	}

	@Override
	public final boolean a(greendroid.widget.d paramActionBarItem,
			int paramInt)
	{
		boolean bool = true;
		// Case 0 opens link with ACTION_VIEW and returns true. Any other value goes to the
		// superclass.
		switch (paramActionBarItem.f_2)
		{
		default:
			bool = super.a(paramActionBarItem, paramInt);
			return bool;
		case 0:
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(this.link));
			startActivity(i);
		}

		return bool;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		a(R.layout.itemview);
		a(greendroid.widget.e.Eye, 0);

		// The starting intent must carry extras, or getExtras() returns null and the calls below
		// fail.
		Bundle localBundle = getIntent().getExtras();
		this.title = localBundle.getString("title");
		this.link = localBundle.getString("link");
		this.date = localBundle.getString("date");
		this.content = localBundle.getString("content");
		this.index = localBundle.getInt("index");

		this.readTracker = new FeedDatabase(getApplicationContext());
		this.readTracker.markFeedItemUnread(this.link);

		setTitle(TextShaper.prepareText("مقالات"));
		// feedList is the shared ImageLoader.downloadListener. The "index" extra is read as a
		// position in it, so the caller's list and this one must match.
		this.feedList = ImageLoader.downloadListener;
		this.typeface = TextShaper.loadNaskhFont(this);

		TextView titleTxtView = (TextView) findViewById(R.id.titleItem);
		titleTxtView.setTypeface(this.typeface);
		titleTxtView.setText(TextShaper.prepareText(this.title));

		// The first article comes from the extras, not from feedList. Only the buttons read
		// feedList.
		WebView articalWebView = (WebView) findViewById(R.id.description);
		articalWebView.loadDataWithBaseURL(null, buildHtml(), "text/html",
				"utf-8", null);
		
		

		Button nextButton = (Button) findViewById(R.id.btn_next);
		nextButton.setTypeface(this.typeface);
		nextButton.setText(TextShaper.prepareText("مقاله بعدی"));
		nextButton
				.setOnClickListener(new ItemViewFirstClickListener(this));

		Button backButton = (Button) findViewById(R.id.btn_back);
		backButton.setTypeface(this.typeface);
		backButton.setText(TextShaper.prepareText("مقاله قبلی"));
		backButton
				.setOnClickListener(new ItemViewSecondClickListener(this));
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}
}
