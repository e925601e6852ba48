/*
 * Looks up the @ImageOffUiThreadExecutor ListeningExecutorService through an injector instead of
 * building one. getInstance uses the injector it is given, and get uses this provider as the
 * injector, so both return whatever that binding supplies.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * The ListeningExecutorService bound with @ImageOffUiThreadExecutor.
 */
public final class ImageOffUiThreadExecutorProvider
    extends AbstractProvider<ListeningExecutorService> {
  public static ListeningExecutorService getInstance(InjectorLike injector) {
    return injector.getInstanceWithAnnotation(ListeningExecutorService.class, ImageOffUiThreadExecutor.class);
  }

  @Override
  public ListeningExecutorService get() {
    return getInstanceWithAnnotation(ListeningExecutorService.class, ImageOffUiThreadExecutor.class);
  }
}
