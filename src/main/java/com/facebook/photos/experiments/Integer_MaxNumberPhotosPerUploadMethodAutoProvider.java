/*
 * Exposes the experiment's current upload photo limit as an injectable Integer. get(), getInstance
 * and getProvider's providers all look up MaxNumberPhotosPerUploadQuickExperiment from the
 * injector and read it on each call, so none of them keeps the value.
 */
package com.facebook.photos.experiments;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Provides the {@code @MaxNumberPhotosPerUpload} Integer from the experiment that bounds it.
 */
public final class Integer_MaxNumberPhotosPerUploadMethodAutoProvider extends AbstractProvider<Integer> {

  @Override
  public Integer get() {
    return getInstance(this);
  }

  public static Integer getInstance(InjectorLike injector) {
    return injector.getInstance(MaxNumberPhotosPerUploadQuickExperiment.class).get();
  }

  public static Provider<Integer> getProvider(final InjectorLike injector) {
    return new Provider<Integer>() {
      @Override
      public Integer get() {
        return getInstance(injector);
      }
    };
  }
}
