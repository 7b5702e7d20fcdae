/*
 * Pins MD5.SimpleEncrypt to lower-case hex MD5, using the standard digests of abc and of the empty
 * string. A Chinese string checks which character encoding the method hashes with.
 */
package com.renvodor.wenshuo.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MD5Test {
    @Test
    public void signIsLowerCaseHexMd5OfUtf8() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.SimpleEncrypt("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.SimpleEncrypt(""));
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", MD5.SimpleEncrypt("中文"));
    }
}
