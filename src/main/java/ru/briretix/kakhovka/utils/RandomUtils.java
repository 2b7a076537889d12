/*
 * Static helpers that draw every value from one shared java.util.Random.
 */
package ru.briretix.kakhovka.utils;

import java.util.Random;

/**
 * Random values for the demo domain objects.
 */
public class RandomUtils {

    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();

    public static String randomString(int length) {
        // A negative length throws here, from the StringBuilder capacity; zero gives an empty
        // string.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is picked uniformly from the 26 lowercase letters.
            sb.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        return sb.toString();
    }

    public static int nextInt() {
        return RANDOM.nextInt();
    }
}
