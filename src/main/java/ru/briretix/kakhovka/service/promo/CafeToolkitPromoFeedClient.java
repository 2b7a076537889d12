/*
 * Retrofit interface with one GET call that fetches the promo material list for a feed id placed
 * into the URL path.
 */
package ru.briretix.kakhovka.service.promo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import ru.briretix.kakhovka.domain.promo.PromoMaterial;

public interface CafeToolkitPromoFeedClient {
	@GET("/promo/feed/{feedId}/")
	Call<List<PromoMaterial>> getPromoMaterials(@Path("feedId") String feedId);
}
