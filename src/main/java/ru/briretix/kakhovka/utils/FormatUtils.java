/*
 * Formats card numbers and amounts held in hundredths for display.
 */
package ru.briretix.kakhovka.utils;

public class FormatUtils {

    public static String formatCard(String src) {
        // Strings shorter than six characters come back unchanged.
        if (src.length() < 6) {
            return src;
        }
        StringBuilder sb = new StringBuilder();
        int partCounter = 0;
        for (int i = 0; i < src.length(); i++) {
            sb.append(src.charAt(i));
            partCounter++;
            // Adds a dash after every third character except the last, so "1234567" becomes
            // "123-456-7".
            if (partCounter % 3 == 0 && i != (src.length() - 1)) {
                sb.append("-");
            }
        }
        return sb.toString();
    }

    public static String formatBalance(Integer amount) {
        if (amount == null) {
            return "0 Р";
        }
        // Divides by 100.0, so 12345 gives "123.45 Р" and 100 gives "1.0 Р".
        double doubleValue = amount / 100.0;
        return doubleValue + " Р";
    }
}
