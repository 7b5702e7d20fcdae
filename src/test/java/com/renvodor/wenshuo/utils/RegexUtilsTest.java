/*
 * Fixes what isMobileSimple accepts: exactly 11 digits starting with 1. Each false case breaks one
 * of these rules: first digit 2, 10 or 12 digits, or a trailing letter. Empty input and null must
 * both give false rather than throw.
 */
package com.renvodor.wenshuo.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegexUtilsTest {
    @Test
    public void mobileIsElevenDigitsStartingWithOne() {
        assertTrue(RegexUtils.isMobileSimple("13800138000"));
        assertFalse(RegexUtils.isMobileSimple("23800138000"));
        assertFalse(RegexUtils.isMobileSimple("1380013800"));
        assertFalse(RegexUtils.isMobileSimple("138001380000"));
        assertFalse(RegexUtils.isMobileSimple("1380013800a"));
        assertFalse(RegexUtils.isMobileSimple(""));
        assertFalse(RegexUtils.isMobileSimple(null));
    }
}
