/*
 * Serves a single AnnotationCache per class loader, shared by every caller.
 */
package com.facebook.common.annotationcache;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Provides the app's one {@link AnnotationCache}.
 */
public final class AnnotationCacheMethodAutoProvider extends AbstractProvider<AnnotationCache> {
  /**
   * Built once when the class loads; getInstance ignores its injector, so all injectors share this
   * cache.
   */
  private static final AnnotationCache INSTANCE = new AnnotationCache();

  public static AnnotationCache getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public AnnotationCache get() {
    return INSTANCE;
  }
}
