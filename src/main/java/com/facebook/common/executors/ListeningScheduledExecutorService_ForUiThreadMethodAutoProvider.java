package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

/**
 * The ListeningScheduledExecutorService bound with @ForUiThread, which is the @ForUiThread FbListeningScheduledExecutorService, as ExecutorsModule provides it.
 */
public final class ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider extends AbstractProvider<ListeningScheduledExecutorService> {
  public static ListeningScheduledExecutorService getInstance(InjectorLike injector) {
    return injector.getInstance(FbListeningScheduledExecutorService.class, ForUiThread.class);
  }

  @Override
  public ListeningScheduledExecutorService get() {
    return getInstance(FbListeningScheduledExecutorService.class, ForUiThread.class);
  }
}
