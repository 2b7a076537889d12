/*
 * Tests LoyaltyCardService.getCard with saved credentials and a stored demo guest. The cached
 * callback fires first with the stored guest. A rejected token then leads to the failure callback
 * and empties both stores, while an unreachable server ends in the success callback with the
 * stored guest.
 */
package ru.briretix.kakhovka.service.card5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.briretix.kakhovka.AppTest;
import ru.briretix.kakhovka.KhvkApplication;
import ru.briretix.kakhovka.config.AppComponent;
import ru.briretix.kakhovka.domain.loyalty.AccessCredentials;
import ru.briretix.kakhovka.domain.loyalty.Guest;
import ru.briretix.kakhovka.service.card5.repo.AccessCredentialsRepository;
import ru.briretix.kakhovka.service.card5.repo.GuestRepositoryImpl;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardServiceImplTest extends AppTest {
    /**
     * Records callbacks in the order they run; each test waits until two entries exist.
     */
    private final List<String> calls = new ArrayList<>();
    private AccessCredentialsRepository credentials;
    private LoyaltyCardService service;

    @Before
    public void storeCredentialsAndGuest() {
        AppComponent component = KhvkApplication.getAppComponent();
        credentials = component.getAccessCredentialsRepository();
        service = component.getLoyaltyCardService();
        // The first test relies on CafeBackend refusing this token, which it never issued.
        credentials.save(new AccessCredentials(79001234567L, "token-the-back-end-never-gave"));
        new GuestRepositoryImpl(realm()).save(Guest.demo());
    }

    @Test
    public void rejectedTokenWipesCredentialsAndGuest() {
        getCard();
        waitFor(() -> calls.size() == 2);

        assertEquals("[cached testCard, fail]", calls.toString());
        assertNull(credentials.findOne());
        assertNull(new GuestRepositoryImpl(realm()).findOne());
        assertFalse(service.isAuthorized());
    }

    @Test
    public void failedCallGivesTheStoredGuest() {
        // With the server stopped the call cannot connect, and the service answers from the stored
        // guest instead of the error callback.
        backend.stop();
        getCard();
        waitFor(() -> calls.size() == 2);

        assertEquals("[cached testCard, success testCard]", calls.toString());
    }

    private void getCard() {
        service.getCard(guest -> calls.add("success " + guest.getFirstCard().getNumber()),
                error -> calls.add("fail"),
                guest -> calls.add("cached " + guest.getFirstCard().getNumber()));
    }

    /**
     * Default Realm on the test thread; a new GuestRepositoryImpl over it reads what the service
     * wrote.
     */
    private static io.realm.Realm realm() {
        return io.realm.Realm.getDefaultInstance();
    }
}
