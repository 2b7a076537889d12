/*
 * Wraps the Fresco image library. init sets Fresco up with a Context, and setImageURI hands a
 * parsed URL to a SimpleDraweeView for display. fetchImageAsync only prefetches a URL into
 * Fresco's disk cache without showing it. The image methods go through Fresco, so init must run
 * before them.
 */
package ru.briretix.kakhovka.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;

public class PicassoUtils {

	private final Context context;

	public PicassoUtils(Context context) {
		this.context = context;
	}

	public void setImageURI(String url, SimpleDraweeView draweeView) {
		draweeView.setImageURI(Uri.parse(url));
	}

	public void fetchImageAsync(String url) {
		try {
			ImageRequest imageRequest = ImageRequest.fromUri(url);
			ImagePipeline imagePipeline = Fresco.getImagePipeline();
			// The stored context is passed along as the caller context of the prefetch request.
			imagePipeline.prefetchToDiskCache(imageRequest, context);
		} catch (Exception e) {
			// Any exception is logged and swallowed, so callers get no sign of failure.
			Log.e("IMG", "Ошибка загрузки изображения", e);
		}
	}

	public static void init(Context context) {
		Fresco.initialize(context);
	}
}
