/*
 * Supplies the @SameThreadExecutor Executor: getInstance looks it up through an injector's
 * binding, and get takes it from ExecutorsModule.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import java.util.concurrent.Executor;

/**
 * The Executor bound with @SameThreadExecutor, as ExecutorsModule provides it.
 */
public final class Executor_SameThreadExecutorMethodAutoProvider
    extends AbstractProvider<Executor> {
  public static Executor getInstance(InjectorLike injector) {
    return injector.getInstanceWithAnnotation(Executor.class, SameThreadExecutor.class);
  }

  @Override
  public Executor get() {
    // The module method takes no dependencies, so nothing is resolved through this provider.
    return ExecutorsModule.provideSameThreadExecutor();
  }
}
