/*
 * Injection provider that builds a new idle executor factory from the injected app choreographer
 * on each get call.
 */
package com.facebook.common.idleexecutor;

import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.inject.AbstractProvider;

public final class IdleExecutorFactoryAutoProvider extends AbstractProvider<IdleExecutorFactory> {
  @Override
  public IdleExecutorFactory get() {
    return createFactory();
  }

  public IdleExecutorFactory createFactory() {
    return new IdleExecutorFactory(
      getInstance(AppChoreographer.class)
    );
  }
}
