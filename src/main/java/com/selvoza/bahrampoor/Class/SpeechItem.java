package com.selvoza.bahrampoor.Class;

/**
 * Plain holder for one speech line, with its id and sort order.
 */
public final class SpeechItem {
public int id;
public int order;
public String text;

}
