/*
 * Drives NomenclatureServiceImpl.loadNomenclature against a MockWebServer through a Retrofit
 * client wired by hand from ApiClientModule. NomenclatureLoadFailEvent posts are collected on a
 * private EventBus. Each test queues one response and expects exactly one failure event and no
 * sticky kitchen success event.
 */
package ru.briretix.kakhovka.service.nomenclature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.briretix.kakhovka.AppTest;
import ru.briretix.kakhovka.config.ApiClientModule;
import ru.briretix.kakhovka.domain.Cafe;
import ru.briretix.kakhovka.event.nomenclature.KitchenNomenclatureLoadSuccessEvent;
import ru.briretix.kakhovka.event.nomenclature.NomenclatureLoadFailEvent;

/**
 * The load fails, without posting a menu, for an error response and for fewer than two roots.
 */
@RunWith(RobolectricTestRunner.class)
public class NomenclatureServiceImplTest {
    /**
     * A fresh server per test, started in start() and shut down in stop().
     */
    private final MockWebServer server = new MockWebServer();
    private final EventBus eventBus = new EventBus();
    private final FailEvents failEvents = new FailEvents();

    @Before
    public void start() throws Exception {
        server.start();
        // Registered before load() so no failure event is missed.
        eventBus.register(failEvents);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void errorResponseFails() {
        server.enqueue(new MockResponse().setResponseCode(500));
        load();
    }

    @Test
    public void fewerThanTwoRootsFails() {
        server.enqueue(new MockResponse().setBody(
                "[{\"groupId\":\"kitchen\",\"name\":\"Кухня\",\"children\":[],\"products\":[]}]"));
        load();
    }

    private void load() {
        // Builds the chain the component would, all aimed at this test's server: ObjectMapper into
        // a Jackson converter, then Retrofit with the OkHttp client, then the API client.
        ApiClientModule module = new ApiClientModule(server.url("/").toString());
        NomenclatureApiClient client = module.nomenclatureApiClient(
                module.retrofit(module.jacksonConverterFactory(module.objectMapper()), module.okHttpClient()));
        // The load runs on the cached thread pool, so the test polls the main looper through
        // AppTest.waitFor instead of checking at once.
        new NomenclatureServiceImpl(client, eventBus, null, null, new Cafe("cafe", "feed", "loyalty"),
                Executors.newCachedThreadPool()).loadNomenclature();

        // Waits for the first failure, then asserts that only one arrived and that no kitchen menu
        // was posted as sticky.
        AppTest.waitFor(() -> !failEvents.received.isEmpty());
        assertEquals(1, failEvents.received.size());
        assertNull(eventBus.getStickyEvent(KitchenNomenclatureLoadSuccessEvent.class));
    }

    public static class FailEvents {
        final List<NomenclatureLoadFailEvent> received = new ArrayList<>();

        @Subscribe
        public void onFail(NomenclatureLoadFailEvent event) {
            received.add(event);
        }
    }
}
