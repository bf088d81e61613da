package com.selvoza.bahrampoor.Class;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for one feed entry; icon stays null until it is set.
 */
public final class FeedEntry {
public int position;
public String title;
public String url;
public String imageUrl;
public Drawable icon = null;
public String category;
public String summary;
}
