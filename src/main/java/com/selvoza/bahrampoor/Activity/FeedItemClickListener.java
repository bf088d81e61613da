package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvoza.bahrampoor.Class.FeedEntry;
import com.selvoza.bahrampoor.util.ImageLoader;

final class FeedItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ShowFeeds feeds;

  FeedItemClickListener(ShowFeeds feeds)
  {
    this.feeds = feeds;
  }

  /**
   * Opens ItemView for the tapped entry. The content extra uses category, and falls back to
   * summary only when category is null or empty.
   */
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    FeedEntry entry = (FeedEntry)this.feeds.adapter.getItem(position);
    Intent intent = new Intent(this.feeds, ItemView.class);
    intent.putExtra("title", entry.title);
    intent.putExtra("link", entry.imageUrl);
    intent.putExtra("date", entry.url);
    if ((entry.category != null) && (entry.category.length() != 0))
      intent.putExtra("content", entry.category);
    else
      intent.putExtra("content", entry.summary);
    intent.putExtra("index", position);
    // The list adapter becomes ImageLoader's download listener before ItemView starts.
    ImageLoader.downloadListener = this.feeds.adapter;
    this.feeds.startActivity(intent);
  }
}
