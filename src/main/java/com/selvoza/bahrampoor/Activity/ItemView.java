/*
 * Shows one feed article in an activity: the title goes into a TextView and the body into a
 * WebView as HTML built from an asset template. The first article comes from the launching
 * intent's extras, and later ones come from the shared feedList by position. The next and previous
 * helpers move index one step within feedList and call showItem, which reloads the fields and
 * redraws both views. Every article shown has its link passed to readTracker, and action item 0
 * opens that link in a browser.
 */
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
	 * Reads the whole rss.htm asset, decodes it with the platform default charset and replaces
	 * each "{robin_body}" placeholder with content; if opening or reading fails, the empty string
	 * is returned because html is only assigned after the read.
	 */
	private String buildHtml()
	{
		AssetManager assetManager = getAssets();
		String html = "";
		try
		{
			InputStream input = assetManager.open("rss.htm");
			byte[] bytes = new byte[input.available()];
			input.read(bytes);
			input.close();
			html = new String(bytes);
			html = html.replace("{robin_body}", this.content);
			return html;
		} catch (IOException e)
		{
			e.printStackTrace();
			return html;
		}
	}

	// Moves to the previous article, or tells the user the first one is shown
	static void showPreviousItem(ItemView view)
	{
		// Moves only when index is in 1..count-1; with 5 items, index 3 becomes 2, while index 0
		// or any index above 4 shows the toast.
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
	 * message is the toast's text, drawn with the Naskh font and centered vertically.
	 */
	private void showToast(String message)
	{
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast,
				(ViewGroup) findViewById(R.id.toast_layout_root));

		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setTypeface(TextShaper.loadNaskhFont(getApplicationContext()));
		text.setText(TextShaper.prepareText(message));

		Toast toast = new Toast(getApplicationContext());

		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * Copies the entry at index from feedList into the fields and then redraws the title and body
	 * the same way onCreate does; index must be a valid position in feedList.
	 */
	final void showItem(final int index)
	{
		FeedEntry currentFeed = (FeedEntry) this.feedList.getItem(index);
		this.title = currentFeed.title;
		this.link = currentFeed.link;
		this.date = currentFeed.date;

		// A non-empty content is used as the body in place of summary. A null or empty content
		// falls back to summary.
		if ((currentFeed.content == null) || (currentFeed.content.length() == 0))
			this.content = currentFeed.summary;
		else
			this.content = currentFeed.content;
	
		// Storing the new position lets the next and previous helpers continue from this article.
		this.index = index;
		this.readTracker.markFeedItemUnread(this.link);
		TextView titleTxtView = (TextView) findViewById(R.id.titleItem);
		titleTxtView.setTypeface(this.typeface);
		titleTxtView.setText(TextShaper.prepareText(this.title));
		WebView articalWebView = (WebView) findViewById(R.id.description);
		// buildHtml reads this.content, so the body must be chosen above before this call.
		articalWebView.loadDataWithBaseURL(null, buildHtml(), "text/html",
				"utf-8", null);
	}

	// Moves to the next article, or tells the user the last one is shown
	static void showNextItem(ItemView view)
	{
		// Moves only when index is in 0..count-2; with 5 items, index 3 becomes 4, while index 4
		// shows the toast.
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

	/**
	 * When item.f_2 is 0, the link is opened through an ACTION_VIEW intent and true is returned;
	 * any other value is passed to the superclass, and its result is returned.
	 */
	@Override
	public final boolean a(greendroid.widget.d item,
			int position)
	{
		boolean handled = true;
		switch (item.f_2)
		{
		default:
			handled = super.a(item, position);
			return handled;
		case 0:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.link)));
		}

		return handled;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		a(R.layout.itemview);
		a(greendroid.widget.e.Eye, 0);

		// The first article is drawn from the extras title, link, date and content, not from
		// feedList; index only sets the start position for next and previous.
		Bundle extras = getIntent().getExtras();
		this.title = extras.getString("title");
		this.link = extras.getString("link");
		this.date = extras.getString("date");
		this.content = extras.getString("content");
		this.index = extras.getInt("index");

		// readTracker must exist here, because showItem uses it for every later article.
		this.readTracker = new FeedDatabase(getApplicationContext());
		this.readTracker.markFeedItemUnread(this.link);

		setTitle(TextShaper.prepareText("مقالات"));
		// feedList is the shared ImageLoader.feedList. The "index" extra is read as a
		// position in it, so the caller's list and this one must match.
		this.feedList = ImageLoader.feedList;
		this.typeface = TextShaper.loadNaskhFont(this);

		TextView titleTxtView = (TextView) findViewById(R.id.titleItem);
		titleTxtView.setTypeface(this.typeface);
		titleTxtView.setText(TextShaper.prepareText(this.title));

		WebView articalWebView = (WebView) findViewById(R.id.description);
		articalWebView.loadDataWithBaseURL(null, buildHtml(), "text/html",
				"utf-8", null);
		
		

		Button nextButton = (Button) findViewById(R.id.btn_next);
		nextButton.setTypeface(this.typeface);
		nextButton.setText(TextShaper.prepareText("مقاله بعدی"));
		nextButton
				.setOnClickListener(new ItemViewNextClickListener(this));

		Button backButton = (Button) findViewById(R.id.btn_back);
		backButton.setTypeface(this.typeface);
		backButton.setText(TextShaper.prepareText("مقاله قبلی"));
		backButton
				.setOnClickListener(new ItemViewPreviousClickListener(this));
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}
}
