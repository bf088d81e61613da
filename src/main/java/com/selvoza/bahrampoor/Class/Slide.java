/*
 * Holds one slide row's id, name, data and count; the three-argument constructor starts count at
 * 0.
 */
package com.selvoza.bahrampoor.Class;

public final class Slide {
    public int count;
    public String data;
    public int id;
    public String name;

    public Slide() {
    }

    public Slide(int id, String name, String data) {
        this.id = id;
        this.name = name;
        this.data = data;
        this.count = 0;
    }
}
