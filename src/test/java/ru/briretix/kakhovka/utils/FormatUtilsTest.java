/*
 * Pins formatCard output: ten and six digits get a dash after each third digit with none trailing,
 * while five digits stay unsplit.
 */
package ru.briretix.kakhovka.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatUtilsTest {

    @Test
    public void formatCardGroupsByThreeWithoutATrailingDash() {
        assertEquals("123-456-789-0", FormatUtils.formatCard("1234567890"));
        assertEquals("123-456", FormatUtils.formatCard("123456"));
        assertEquals("12345", FormatUtils.formatCard("12345"));
    }
}
