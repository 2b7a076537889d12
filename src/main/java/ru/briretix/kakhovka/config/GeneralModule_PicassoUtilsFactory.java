/*
 * Exposes GeneralModule.picassoUtils as a Factory: get() resolves a Context, passes it to the
 * module, and null-checks the returned PicassoUtils.
 */
package ru.briretix.kakhovka.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.briretix.kakhovka.utils.PicassoUtils;

public final class GeneralModule_PicassoUtilsFactory implements Factory<PicassoUtils> {
  private final GeneralModule module;

  private final Provider<Context> contextProvider;

  public GeneralModule_PicassoUtilsFactory(GeneralModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call constructs a new PicassoUtils through the module; nothing is cached in this class,
   * and the context is looked up again every time.
   */
  @Override
  public PicassoUtils get() {
    return Preconditions.checkNotNull(module.picassoUtils(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GeneralModule_PicassoUtilsFactory create(GeneralModule module,
      Provider<Context> contextProvider) {
    return new GeneralModule_PicassoUtilsFactory(module, contextProvider);
  }

  /**
   * Bypasses providers entirely; the caller supplies both the module and the context.
   */
  public static PicassoUtils proxyPicassoUtils(GeneralModule instance, Context context) {
    return Preconditions.checkNotNull(instance.picassoUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
