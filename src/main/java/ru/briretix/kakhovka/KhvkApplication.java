/*
 * Starts the app process: it sets up image loading, builds one dependency graph from four module
 * instances and keeps it in a static field, then activates analytics with automatic activity
 * tracking and starts push messaging. Other classes reach shared services through getAppComponent,
 * which returns null until onCreate or setAppComponent has stored a graph.
 */
package ru.briretix.kakhovka;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.push.YandexMetricaPush;

import ru.briretix.kakhovka.config.ApiClientModule;
import ru.briretix.kakhovka.config.AppComponent;
import ru.briretix.kakhovka.config.DaggerAppComponent;
import ru.briretix.kakhovka.config.EventBusModule;
import ru.briretix.kakhovka.config.GeneralModule;
import ru.briretix.kakhovka.config.ServicesModule;
import ru.briretix.kakhovka.utils.PicassoUtils;

public class KhvkApplication extends Application {

    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        PicassoUtils.init(this);

        // The graph is built once per process; GeneralModule receives the application instance,
        // and ApiClientModule receives the base URL that all of its REST clients share.
        appComponent = DaggerAppComponent.builder()
                .generalModule(new GeneralModule(this))
                .apiClientModule(new ApiClientModule("https://api.cafe-backend.example"))
                .eventBusModule(new EventBusModule())
                .servicesModule(new ServicesModule())
                .build();


        // The analytics key comes from string resources rather than from code.
        String apiKey = getString(R.string.metrica_apikey);

        // Creating an extended library configuration.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(apiKey).build();
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this);

        // Push setup runs only after the metrics SDK has been activated above.
        YandexMetricaPush.init(getApplicationContext());
        YandexMetricaPush.getToken();
    }


    /**
     * Returns the graph stored by onCreate or by the last setAppComponent call, and null before
     * either has run.
     */
    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Replaces the shared graph, and every later getAppComponent caller sees the new instance.
     */
    public static void setAppComponent(AppComponent appComponent) {
        KhvkApplication.appComponent = appComponent;
    }
}
