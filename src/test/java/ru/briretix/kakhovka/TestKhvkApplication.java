package ru.briretix.kakhovka;

import com.facebook.soloader.SoLoader;

/**
 * The application as Robolectric hosts it. Robolectric gives the app no native-library folder, so
 * SoLoader, which Fresco starts, is put in test mode first; the rest of onCreate runs as shipped.
 */
public class TestKhvkApplication extends KhvkApplication {
    @Override
    public void onCreate() {
        // Must run before super.onCreate(), which starts Fresco and with it SoLoader.
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
