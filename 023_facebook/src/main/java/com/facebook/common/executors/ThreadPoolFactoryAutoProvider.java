/*
 * Builds a ThreadPoolFactory for injection from the ThreadPriority bound under
 * DefaultWorkerThreadPriority and a Lazy handle to ThreadWorkLogger.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;

public final class ThreadPoolFactoryAutoProvider extends AbstractProvider<ThreadPoolFactory> {
  @Override
  public ThreadPoolFactory provide() {
    return createThreadPoolFactory();
  }

  public ThreadPoolFactory createThreadPoolFactory() {
    return new ThreadPoolFactory(
        getInstanceWithAnnotation(ThreadPriority.class, DefaultWorkerThreadPriority.class),
        getLazy(ThreadWorkLogger.class));
  }
}
