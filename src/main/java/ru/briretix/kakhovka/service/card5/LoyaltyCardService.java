/*
 * Callback-based contract for loyalty card sign-in and retrieval, where results arrive through the
 * passed Runnables or Consumers instead of return values.
 */
package ru.briretix.kakhovka.service.card5;

import ru.briretix.kakhovka.domain.loyalty.Guest;
import ru.briretix.kakhovka.utils.backports.Consumer;

public interface LoyaltyCardService {
    boolean isAuthorized();

    void requestCode(Long phone, Runnable onSuccess, Runnable onFail);

    void getCard(Consumer<Guest> onSuccess, Consumer<Throwable> onFail, Consumer<Guest> onCached);

    void registration(Long phone, String name, String code, Runnable onSuccess, Runnable onFail);
}
