/*
 * Looks up the IdleExecutor bound with @DefaultIdleExecutor. getInstance asks the given injector,
 * while get uses the provider's own annotated lookup. Nothing is built here; the binding decides
 * which executor comes back.
 */
package com.facebook.common.idleexecutor;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The IdleExecutor bound with @DefaultIdleExecutor.
 */
public final class IdleExecutor_DefaultIdleExecutorMethodAutoProvider extends AbstractProvider<IdleExecutor> {
  public static IdleExecutor getInstance(InjectorLike injector) {
    return injector.getInstanceWithAnnotation(IdleExecutor.class, DefaultIdleExecutor.class);
  }

  @Override
  public IdleExecutor get() {
    return getInstanceWithAnnotation(IdleExecutor.class, DefaultIdleExecutor.class);
  }
}
