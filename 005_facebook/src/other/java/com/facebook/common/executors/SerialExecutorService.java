/*
 * Passes the given executor to ConstrainedExecutorService with the name "SerialExecutor", the
 * value 1 and an unbounded LinkedBlockingQueue.
 */
package com.facebook.common.executors;

import com.facebook.inject.Lazy;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class SerialExecutorService extends ConstrainedExecutorService {
   public SerialExecutorService(Executor executor, Lazy<ThreadWorkLogger> threadWorkLogger) {
      super("SerialExecutor", 1, executor, new LinkedBlockingQueue<>(), threadWorkLogger);
   }

   @Override
   public synchronized void execute(Runnable runnable) {
      super.execute(runnable);
   }
}
