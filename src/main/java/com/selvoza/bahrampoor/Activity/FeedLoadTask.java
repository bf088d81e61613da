/*
 * Loads feed articles off the main thread and merges unseen ones into the ShowFeeds store.
 * doInBackground requests one feed address and, if that throws, a second; onPostExecute then
 * either sets an empty-view message or stores the new entries, and always refreshes the list.
 */
package com.selvoza.bahrampoor.Activity;

import android.os.AsyncTask;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

import a.a.a.a.a.t;
import a.a.a.a.a.w;

import java.util.Collections;
import java.util.List;

public final class FeedLoadTask extends AsyncTask {
	final ShowFeeds feeds;

	public FeedLoadTask(ShowFeeds feeds) {
			this.feeds = feeds;
	}

	/**
	 * Returns null only when both requests throw; an empty list means a feed answered with no
	 * entries, and the two cases get different messages.
	 */
	private static List fetchFeeds() {
		List articles;

		try 
		{	
			articles = Collections.unmodifiableList(new w().a("http://feeds.academy.example/academy/sokhanran?format=xml").e);
			
		} catch (Exception e1) 
		{
			// Fall back to the article list of the main site
			try 
			{	
				articles = Collections.unmodifiableList(new w()
						.a("http://academy.example/DesktopModules/DNNArticleList/DNNArticleRSS.aspx?portalid=3&moduleid=1016&tabid=358&cp=False&uid=1259&Language=fa-IR").e);
				
			} catch (Exception e) 
			{
				articles = null;
			}			
		}

		return articles;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final Object doInBackground(Object... args) {
		return fetchFeeds();
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
		cancel(true);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected final void onPostExecute(Object result) {
		List entries = (List) result;

		if (entries == null) {
			TextView t = (TextView) feeds.findViewById(R.id.itemEmpty);
			t.setTypeface(TextShaper.loadNaskhFont(feeds));
			t.setText(TextShaper.prepareText("از وصل بودن به اینترنت اطمینان حاصل کنید") );
			feeds.listView.setEmptyView(t);
			
		} 
		else if (entries.size() == 0) 
		{
			TextView t = (TextView) feeds.findViewById(R.id.itemEmpty);
			t.setTypeface(TextShaper.loadNaskhFont(feeds));
			t.setText(TextShaper.prepareText("هیچ مقاله ایی وجود ندارد") );
			feeds.listView.setEmptyView(t);
		} 
		else 
		{
			// Only the first 15 entries are checked; with 20 entries of which three among the
			// first 15 are not yet stored, three are added and newCount grows by 3.
			int limit = entries.size() > 15 ? 15 : entries.size();

			for (int i = 0; i < limit; i++) 
			{
				if (feeds.store.isNewLink(((t) entries.get(i)).c().toString())) 
				{
					feeds.store.addFeedItem((t) entries.get(i));
					feeds.newCount += 1;
				}
			}
		}

		// Runs in every case so the list shows the store and any empty view set above.
		feeds.refreshList();
	}

}
