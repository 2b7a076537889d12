/*
 * Stand-in for the AppMetrica Push SDK (com.yandex.metrica.push), a push service that Maven Central
 * does not serve. No push service can be reached here, so no token is ever issued.
 */
package com.yandex.metrica.push;

import android.content.Context;

public final class YandexMetricaPush {

    private YandexMetricaPush() {
    }

    public static void init(Context context) {
    }

    /**
     * The push token, or null while none has been issued.
     */
    public static String getToken() {
        return null;
    }
}
