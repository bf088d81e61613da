package com.selvoza.bahrampoor.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /** reformatDate rewrites a date from one pattern into another and gives null for text that does not match. */
    @Test
    public void reformatsOrGivesNull() {
        assertEquals("2024/01/15 10:05", ImageLoader.reformatDate("15 Jan 2024 10:05:00 GMT", "dd MMM yyyy HH:mm:ss", "yyyy/MM/dd HH:mm"));
        assertEquals("01", ImageLoader.reformatDate("2024/01/15 10:05", "yyyy/MM/dd HH:mm", "MM"));
        assertNull(ImageLoader.reformatDate("not a date", "yyyy/MM/dd HH:mm", "yyyy"));
    }
}
