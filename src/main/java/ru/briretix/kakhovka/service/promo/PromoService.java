package ru.briretix.kakhovka.service.promo;

/**
 * Сервис заполнения актуальных данных из центра промо.
 *
 */
public interface PromoService {
	/**
	 * Starts loading promo materials. The result is reported through events, not returned.
	 */
	void loadPromoMaterials();
}
