/*
 * Registers the idle executor bindings after installing the executor and choreographer modules
 * they depend on: a singleton factory, a default and a single-threaded idle executor, a UI-thread
 * variant, and a serial executor layered on the default one.
 */
package com.facebook.common.idleexecutor;

import com.facebook.common.appchoreographer.AppChoreographerModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.SerialExecutorService;
import com.facebook.common.executors.SingleThreadedExecutorService;
import com.facebook.inject.AbstractLibraryModule;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class IdleExecutorModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    // These modules are installed first so the executor services and the choreographer that the
    // providers look up have bindings.
    installModule(ExecutorsModule.class);
    installModule(AppChoreographerModule.class);
    bind(IdleExecutorFactory.class).toProvider(new IdleExecutorFactoryAutoProvider()).asSingleton();

    // This binding is a singleton, so every request for the default idle executor shares one
    // instance, whether it asks directly or through the Executor, ExecutorService or
    // ListeningExecutorService links below.
    bind(IdleExecutor.class)
      .annotatedWith(DefaultIdleExecutor.class)
      .toProvider(new IdleExecutorModule$IdleExecutorProvider())
      .asSingleton();

    // The default idle executor is also exposed under the more general executor interfaces.
    bind(Executor.class).annotatedWith(DefaultIdleExecutor.class).to(IdleExecutor.class, DefaultIdleExecutor.class);
    bind(ExecutorService.class)
        .annotatedWith(DefaultIdleExecutor.class)
        .to(IdleExecutor.class, DefaultIdleExecutor.class);
    bind(ListeningExecutorService.class)
        .annotatedWith(DefaultIdleExecutor.class)
        .to(IdleExecutor.class, DefaultIdleExecutor.class);

    bind(IdleExecutor.class)
        .annotatedWith(SingleThreadedExecutorService.class)
        .toProvider(new IdleExecutorModule$SingleThreadedIdleExecutorProvider())
        .asSingleton();

    // Unlike the idle executor bindings above, this one is not declared singleton, and its
    // provider builds a new serial executor on each get, each one on top of the default idle
    // executor.
    bind(SerialExecutorService.class)
        .annotatedWith(DefaultIdleExecutor.class)
        .toProvider(new IdleExecutorModule$SerialIdleExecutorProvider());

    // This binding is also not declared singleton, and its provider creates a new UI-thread idle
    // executor on each get.
    bind(IdleExecutor.class)
        .annotatedWith(ForUiThread.class)
        .toProvider(new IdleExecutorModule$UiThreadIdleExecutorProvider());
  }
}
