/*
 * Supplies app-wide objects for dependency injection from the one Android Context given at
 * construction: the context itself, a Cafe parsed from a bundled raw resource, a private
 * preferences store, an image helper, a two-thread scheduler, and a first-start detector. The
 * detector is built on the preferences object from the sharedPreferences provider instead of
 * opening its own store.
 */
package ru.briretix.kakhovka.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Provides;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.domain.Cafe;
import ru.briretix.kakhovka.utils.PicassoUtils;
import ru.briretix.kakhovka.utils.firststart.FirstStartDetector;
import ru.briretix.kakhovka.utils.firststart.FirstStartDetectorImpl;

@dagger.Module
public class GeneralModule{
    /**
     * Returned by provideContext and used directly by sharedPreferences; the other providers
     * receive it as a parameter instead.
     */
    private Context context;

    public GeneralModule(Context context) {
        this.context = context;
    }

    @Provides @Singleton
    public Context provideContext(){
        return context;
    }

    @Provides @Singleton
    public Cafe cafe(Context context) {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(R.raw.cafe);
            // Jackson maps the resource's JSON onto Cafe, and any failure is rethrown unchecked,
            // so injecting Cafe fails loudly instead of yielding null.
            return new ObjectMapper().readValue(inputStream, Cafe.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Provides @Singleton
    public SharedPreferences sharedPreferences(){
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    @Provides @Singleton
    public PicassoUtils picassoUtils(Context context) {
        return new PicassoUtils(context);
    }

    @Provides @Singleton
    public ScheduledExecutorService scheduledExecutorService() {
        // Two core threads; further scheduled tasks wait in the queue until one frees up.
        return Executors.newScheduledThreadPool(2);
    }

    @Provides
    @Singleton
    public FirstStartDetector firstStartDetector(SharedPreferences sharedPreferences){
        return new FirstStartDetectorImpl(sharedPreferences);
    }
}
