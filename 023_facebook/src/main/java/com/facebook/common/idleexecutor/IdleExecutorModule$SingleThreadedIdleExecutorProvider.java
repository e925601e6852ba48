/*
 * Provides an idle executor from the injected factory that runs its work on the executor service
 * bound under the single-threaded annotation, creating a new one on each get call.
 */
package com.facebook.common.idleexecutor;

import com.facebook.common.executors.SingleThreadedExecutorService;
import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ExecutorService;

class IdleExecutorModule$SingleThreadedIdleExecutorProvider extends AbstractProvider {
  public IdleExecutor createIdleExecutor() {
    return ((IdleExecutorFactory) this.getInstance(IdleExecutorFactory.class)).createExecutor((ExecutorService) this.getInstanceWithAnnotation(ExecutorService.class, SingleThreadedExecutorService.class));
  }

  @Override
  public Object get() {
    return this.createIdleExecutor();
  }
}
