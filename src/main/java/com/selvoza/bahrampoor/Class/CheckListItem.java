/*
 * Checklist row record; GroupCheckListener writes checked as 0 or 1.
 */
package com.selvoza.bahrampoor.Class;

public final class CheckListItem {
public int id;
public String name;
public int checked;
public int groupId;
}
