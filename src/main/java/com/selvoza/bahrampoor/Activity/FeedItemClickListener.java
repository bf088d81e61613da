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
   * Opens ItemView for the tapped entry. The content extra uses content, and falls back to
   * summary only when content is null or empty.
   */
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    FeedEntry entry = (FeedEntry)this.feeds.adapter.getItem(position);
    Intent intent = new Intent(this.feeds, ItemView.class);
    intent.putExtra("title", entry.title);
    intent.putExtra("link", entry.link);
    intent.putExtra("date", entry.date);
    if ((entry.content != null) && (entry.content.length() != 0))
      intent.putExtra("content", entry.content);
    else
      intent.putExtra("content", entry.summary);
    intent.putExtra("index", position);
    // The list adapter becomes ImageLoader's shared feed list before ItemView starts.
    ImageLoader.feedList = this.feeds.adapter;
    this.feeds.startActivity(intent);
  }
}
