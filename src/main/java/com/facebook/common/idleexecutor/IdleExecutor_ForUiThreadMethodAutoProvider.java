/*
 * Looks up the IdleExecutor bound with @ForUiThread. getInstance asks the given injector, while
 * get uses the provider's own annotated lookup. Nothing is built here; the binding decides which
 * executor comes back.
 */
package com.facebook.common.idleexecutor;

import com.facebook.common.executors.ForUiThread;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The IdleExecutor bound with @ForUiThread.
 */
public final class IdleExecutor_ForUiThreadMethodAutoProvider extends AbstractProvider<IdleExecutor> {
  public static IdleExecutor getInstance(InjectorLike injector) {
    return injector.getInstanceWithAnnotation(IdleExecutor.class, ForUiThread.class);
  }

  @Override
  public IdleExecutor get() {
    return getInstanceWithAnnotation(IdleExecutor.class, ForUiThread.class);
  }
}
