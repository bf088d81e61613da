package com.selvoza.bahrampoor.Class;

/**
 * One page of a slide: id is the page number, word1..word6 its six lines, slideId the slide.
 */
public final class PowerEntry {
public int id;
public String word1;
public String word2;
public String word3;
public String word4;
public String word5;
public String word6;
public int slideId;
}
