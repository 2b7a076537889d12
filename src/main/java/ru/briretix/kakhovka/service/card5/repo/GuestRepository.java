/*
 * Single-row store for the guest, adding no methods to the generic repository contract.
 */
package ru.briretix.kakhovka.service.card5.repo;

import ru.briretix.kakhovka.domain.loyalty.Guest;

public interface GuestRepository extends SingleElementRepo<Guest> {
}
