/*
 * Both lookups go to the @ForUiThread FbListeningScheduledExecutorService binding. This works
 * because that interface extends ListeningScheduledExecutorService, so this key yields whatever
 * the Fb binding supplies, upcast.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

/**
 * The ListeningScheduledExecutorService bound with @ForUiThread: the @ForUiThread
 * FbListeningScheduledExecutorService.
 */
public final class ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider
    extends AbstractProvider<ListeningScheduledExecutorService> {
  public static ListeningScheduledExecutorService getInstance(InjectorLike injector) {
    return injector.getInstanceWithAnnotation(FbListeningScheduledExecutorService.class, ForUiThread.class);
  }

  @Override
  public ListeningScheduledExecutorService get() {
    // Resolved through this provider acting as the injector.
    return FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this);
  }
}
