/*
 * Provides an idle executor built by the injected factory over the executor service bound with the
 * default-executor annotation, and creates a fresh one on each get call.
 */
package com.facebook.common.idleexecutor;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ExecutorService;

class IdleExecutorModule$IdleExecutorProvider extends AbstractProvider {
  public IdleExecutor createIdleExecutor() {
    return ((IdleExecutorFactory) this.getInstance(IdleExecutorFactory.class)).createExecutor((ExecutorService) this.getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class));
  }

  @Override
  public Object get() {
    return this.createIdleExecutor();
  }
}
