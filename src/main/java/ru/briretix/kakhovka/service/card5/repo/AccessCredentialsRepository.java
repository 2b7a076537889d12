/*
 * Single-row store for access credentials, adding no methods to the generic repository contract.
 */
package ru.briretix.kakhovka.service.card5.repo;

import ru.briretix.kakhovka.domain.loyalty.AccessCredentials;

public interface AccessCredentialsRepository extends SingleElementRepo<AccessCredentials> {
}
