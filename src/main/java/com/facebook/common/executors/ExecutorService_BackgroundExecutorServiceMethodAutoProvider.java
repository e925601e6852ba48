package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import java.util.concurrent.ExecutorService;

/**
 * The ExecutorService bound with @BackgroundExecutorService, as ExecutorsModule provides it.
 */
public final class ExecutorService_BackgroundExecutorServiceMethodAutoProvider extends AbstractProvider<ExecutorService> {
  public static ExecutorService getInstance(InjectorLike injector) {
    return injector.getInstance(ExecutorService.class, BackgroundExecutorService.class);
  }

  @Override
  public ExecutorService get() {
    return getInstance(ExecutorService.class, BackgroundExecutorService.class);
  }
}
