/*
 * Mutable record for one feed entry; icon stays null until set.
 */
package com.selvoza.bahrampoor.Class;

import android.graphics.drawable.Drawable;

public final class FeedEntry {
public int read;
public String title;
public String date;
public String link;
public Drawable icon = null;
public String content;
public String summary;
}
