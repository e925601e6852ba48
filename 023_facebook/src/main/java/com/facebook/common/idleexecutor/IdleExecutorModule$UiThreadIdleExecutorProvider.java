/*
 * Provides an idle executor from the injected factory that runs its work on the executor service
 * bound for the UI thread, creating a new one on each get call.
 */
package com.facebook.common.idleexecutor;

import com.facebook.common.executors.ForUiThread;
import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ExecutorService;

class IdleExecutorModule$UiThreadIdleExecutorProvider extends AbstractProvider {
  public IdleExecutor createUiThreadIdleExecutor() {
    return ((IdleExecutorFactory) this.getInstance(IdleExecutorFactory.class)).createExecutor((ExecutorService) this.getInstanceWithAnnotation(ExecutorService.class, ForUiThread.class));
  }

  @Override
  public Object get() {
    return this.createUiThreadIdleExecutor();
  }
}
