/*
 * Mutable record for one inbox message; InboxAdapter shows a read value of 0 as unread.
 */
package com.selvoza.bahrampoor.Class;

public final class MessageItem {
public int id;
public String content;
public int read;
}
