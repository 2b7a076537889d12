/*
 * Requests the cafe's promo feed through the API client, prefetches each returned image and
 * reports the outcome on the event bus as a sticky success or failure event. loadPromoMaterials
 * only enqueues the call, and all handling happens later in the one shared callback.
 */
package ru.briretix.kakhovka.service.promo;

import android.support.annotation.Nullable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.briretix.kakhovka.domain.Cafe;
import ru.briretix.kakhovka.domain.promo.PromoMaterial;
import ru.briretix.kakhovka.event.promo.PromoFeedLoadFailEvent;
import ru.briretix.kakhovka.event.promo.PromoFeedLoadSuccessEvent;
import ru.briretix.kakhovka.utils.PicassoUtils;

public class PromoServiceImpl implements PromoService {
	private final CafeToolkitPromoFeedClient apiClient;
	private final Cafe cafe;
	private final PicassoUtils picassoUtils;
	private final EventBus eventBus;
	/**
	 * Created before the constructor body runs. This works because the anonymous callback reads
	 * eventBus and picassoUtils only when Retrofit invokes it, not when it is built.
	 */
	private final Callback<List<PromoMaterial>> callback = initCallback();

	public PromoServiceImpl(CafeToolkitPromoFeedClient apiClient, Cafe cafe,
	                        PicassoUtils picassoUtils, EventBus eventBus) {
		this.apiClient = apiClient;
		this.cafe = cafe;
		this.picassoUtils = picassoUtils;
		this.eventBus = eventBus;
	}

	@Override
	public void loadPromoMaterials() {
		apiClient.getPromoMaterials(cafe.getPromoFeedId()).enqueue(callback);
	}

	private Callback<List<PromoMaterial>> initCallback() {
		return new Callback<List<PromoMaterial>>() {
			@Override
			public void onResponse(Call<List<PromoMaterial>> call,
			                       Response<List<PromoMaterial>> response) {
				if (response.isSuccessful()) {
					List<PromoMaterial> promoMaterials = response.body();
					fetchImagesAsync(promoMaterials);
					// Posted as sticky, so a subscriber that registers after the load has finished
					// still receives the last result.
					eventBus.postSticky(new PromoFeedLoadSuccessEvent(promoMaterials));
				} else {
					// A non-2xx response is treated like a network failure, so subscribers get the
					// same fail event in both cases.
					onFailure(call, null);
				}
			}

			@Override
			public void onFailure(Call<List<PromoMaterial>> call,
			                      @Nullable Throwable t) {
				eventBus.postSticky(new PromoFeedLoadFailEvent());
			}

			private void fetchImagesAsync(List<PromoMaterial> promoMaterials) {
				for (PromoMaterial promoMaterial : promoMaterials) {
					picassoUtils.fetchImageAsync(promoMaterial.getImageUrl());
				}
			}
		};
	}
}
