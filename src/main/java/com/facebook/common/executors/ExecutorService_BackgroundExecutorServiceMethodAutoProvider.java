/*
 * Supplies the background ExecutorService. getInstance looks it up through an injector's
 * @BackgroundExecutorService binding, while get builds it with ExecutorsModule from processor
 * info, a thread pool factory and a work logger, each resolved through this provider.
 */
package com.facebook.common.executors;

import com.facebook.backgroundtasks.stats.DefaultThreadWorkLogger;
import com.facebook.common.cpu.ProcessorInfoUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.util.concurrent.ExecutorService;

/**
 * The ExecutorService bound with @BackgroundExecutorService, as ExecutorsModule provides it.
 */
public final class ExecutorService_BackgroundExecutorServiceMethodAutoProvider
    extends AbstractProvider<ExecutorService> {
  public static ExecutorService getInstance(InjectorLike injector) {
    return injector.getInstanceWithAnnotation(ExecutorService.class, BackgroundExecutorService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public ExecutorService get() {
    // The logger goes in as a raw Lazy rather than as an instance, which is why the unchecked
    // warning is suppressed.
    return ExecutorsModule.provideBackgroundExecutorService(
        ProcessorInfoUtil.getInstance(this),
        ThreadPoolFactory.getInstance(this),
        (Lazy) DefaultThreadWorkLogger.getLazy(this));
  }
}
