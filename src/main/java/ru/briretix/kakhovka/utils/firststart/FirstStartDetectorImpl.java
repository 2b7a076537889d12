/*
 * Detects the first start from a launch counter kept in SharedPreferences.
 */
package ru.briretix.kakhovka.utils.firststart;

import android.content.SharedPreferences;

public class FirstStartDetectorImpl implements FirstStartDetector {

    private final SharedPreferences sharedPreferences;

    public FirstStartDetectorImpl(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public boolean isFirsStart() {
        // Every call counts as a start: it reads the counter (0 if absent) and stores counter+1
        // with apply. It returns true only when the stored value was 0, so a second call in the
        // same run returns false.
        int counter = sharedPreferences.getInt("start_counter", 0);
        sharedPreferences.edit()
                .putInt("start_counter", counter + 1)
                .apply();
        return counter == 0;
    }

}
