/*
 * Supplies the ThreadsQueue thread priority by delegating to
 * MessagesServiceModule.provideForegroundThreadPriority, so get and the static getThreadPriority
 * both yield FOREGROUND.
 */
package com.facebook.orca.server.module;

import com.facebook.common.executors.ThreadPriority;
import com.facebook.inject.AbstractProvider;

public final class ThreadPriority_ThreadsQueueMethodAutoProvider extends AbstractProvider<ThreadPriority> {
  @Override
    public final ThreadPriority get() {
      return createThreadPriority();
    }
      
  private static ThreadPriority createThreadPriority() {
    return MessagesServiceModule.provideForegroundThreadPriority();
  }

  private static ThreadPriority provideThreadPriority() {
    return MessagesServiceModule.provideForegroundThreadPriority();
  }

  /**
   * Static access for callers that hold no provider instance.
   */
  public static ThreadPriority getThreadPriority() {
    return provideThreadPriority();  }
}
