package com.selvoza.bahrampoor.Class;

/**
 * Plain holder for one checklist group: its id, text and state (1 for groups the user added).
 */
public final class SpeechItem {
public int id;
public int state;
public String text;

}
