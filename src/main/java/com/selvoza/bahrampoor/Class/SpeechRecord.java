/*
 * Holds one speech row's text fields, filled by SpeechDatabase and shown by SpeechRecordAdapter.
 */
package com.selvoza.bahrampoor.Class;

public final class SpeechRecord {
    public String date;
    public String description;
    public String main;
    public String name;
    public String summary;
    public String title;

    public SpeechRecord() {
    }
}
