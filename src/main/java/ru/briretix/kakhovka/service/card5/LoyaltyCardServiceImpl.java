/*
 * Implements the loyalty flow on top of the Retrofit client and two single-row Realm stores.
 * requestCode asks the server to send a code, and registration trades the phone and code for
 * credentials and stores them. getCard then uses the stored token to fetch the guest. The stored
 * credentials row is the signed-in flag, so registration must succeed before getCard can do
 * anything but fail, and a 401 from getCard clears it again.
 */
package ru.briretix.kakhovka.service.card5;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.briretix.kakhovka.domain.Cafe;
import ru.briretix.kakhovka.domain.loyalty.AccessCredentials;
import ru.briretix.kakhovka.domain.loyalty.Guest;
import ru.briretix.kakhovka.service.card5.repo.AccessCredentialsRepository;
import ru.briretix.kakhovka.service.card5.repo.GuestRepository;
import ru.briretix.kakhovka.utils.backports.Consumer;

public class LoyaltyCardServiceImpl implements LoyaltyCardService {
    private final Card5ApiClient apiClient;
    private final Cafe cafe;
    private final AccessCredentialsRepository accessCredentialsRepository;
    private final GuestRepository guestRepository;

    public LoyaltyCardServiceImpl(Card5ApiClient apiClient, Cafe cafe,
                                  AccessCredentialsRepository accessCredentialsRepository,
                                  GuestRepository guestRepository) {
        this.apiClient = apiClient;
        this.cafe = cafe;
        this.accessCredentialsRepository = accessCredentialsRepository;
        this.guestRepository = guestRepository;
    }

    @Override
    public boolean isAuthorized() {
        // Authorisation is judged only by whether a credentials row exists locally; the token is
        // not checked with the server here.
        return accessCredentialsRepository.findOne() != null;
    }

    @Override
    public void requestCode(Long phone, Runnable onSuccess, Runnable onFail) {
        // The response body is Void, so only the HTTP status decides whether onSuccess or onFail
        // runs.
        apiClient.registration(phone, cafe.getLoyaltyIntegrationId())
                .enqueue(newCallbackDelegate(onSuccess, onFail));
    }

    @Override
    public void getCard(Consumer<Guest> onSuccess, Consumer<Throwable> onFail, Consumer<Guest> onCached) {
        AccessCredentials accessCredentials = accessCredentialsRepository.findOne();
        // With no stored credentials there is no token to send, so onFail gets an
        // IllegalStateException synchronously and no request is made.
        if (accessCredentials == null) {
            onFail.accept(new IllegalStateException("Not authorized"));
            return;
        }
        Guest guest = guestRepository.findOne();
        // A cached guest goes to onCached at once so the caller can show something before the
        // network answers; onSuccess or onFail still follows later.
        if (guest != null) {
            onCached.accept(guest);
        }

        apiClient.getStatus(accessCredentials.getAccessToken())
                .enqueue(new Callback<Guest>() {
                    @Override
                    public void onResponse(Call<Guest> call, Response<Guest> response) {
                        // A 401 means the token was rejected. Both rows are wiped, so isAuthorized
                        // turns false. The non-success branch below then finds no cached guest, so
                        // onFail receives "non success response =[401]".
                        if (401 == response.code()) {
                            guestRepository.deleteAll();
                            accessCredentialsRepository.deleteAll();
                        }
                        if (response.isSuccessful()) {
                            Guest g = response.body();
                            // The fresh guest replaces the cached row before the caller is
                            // notified; onSuccess gets the response body itself, not the copy that
                            // save returns.
                            guestRepository.save(g);
                            onSuccess.accept(g);
                        } else {
                            // Other non-2xx codes are routed through onFailure so they share its
                            // cache fallback; for example, a 500 with a stored guest still ends in
                            // onSuccess with that guest.
                            onFailure(call,
                                    new IllegalStateException("non success response =[" + response.code() + "]"));
                        }
                    }

                    @Override
                    public void onFailure(Call<Guest> call, Throwable t) {
                        // Transport and server errors fall back to the cached guest, so onSuccess
                        // can receive stale data that onCached already delivered; onFail fires
                        // only when nothing is cached.
                        Guest g = guestRepository.findOne();
                        if (g == null) {
                            onFail.accept(t);
                        } else {
                            onSuccess.accept(g);
                        }
                    }
        });
    }

    @Override
    public void registration(Long phone, String name, String code, Runnable onSuccess, Runnable onFail) {
        apiClient.login(phone, code, cafe.getLoyaltyIntegrationId())
                .enqueue(new Callback<AccessCredentials>() {
                    @Override
                    public void onResponse(Call<AccessCredentials> call, Response<AccessCredentials> response) {
                        if (response.isSuccessful()) {
                            AccessCredentials body = response.body();
                            // Storing the credentials is what makes isAuthorized true and lets
                            // getCard reach the server.
                            accessCredentialsRepository.save(body);
                            onSuccess.run();
                        } else {
                            // onFail is a Runnable, so the null throwable passed here is never
                            // read.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<AccessCredentials> call, Throwable t) {
                        onFail.run();
                    }
                });
    }

    /**
     * Adapts two Runnables to a Retrofit Callback of any body type, treating a non-2xx response
     * the same as a transport failure.
     */
    private <T> Callback<T> newCallbackDelegate(Runnable onSuccess, Runnable onFail) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    onSuccess.run();
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                onFail.run();
            }
        };
    }
}
