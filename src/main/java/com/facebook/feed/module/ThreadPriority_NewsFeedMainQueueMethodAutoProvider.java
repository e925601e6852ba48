/*
 * An AbstractProvider of ThreadPriority whose instance get and static getInstance return the same
 * module value.
 */
package com.facebook.feed.module;

import com.facebook.common.executors.ThreadPriority;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Passes through NewsFeedModule.getNewsFeedMainQueuePriority and takes nothing from the injector.
 */
public final class ThreadPriority_NewsFeedMainQueueMethodAutoProvider extends AbstractProvider<ThreadPriority> {
  @Override
  public ThreadPriority get() {
    return NewsFeedModule.getNewsFeedMainQueuePriority();
  }

  /**
   * Static route for callers holding only an injector; the argument is never read, so null would
   * work too.
   */
  public static ThreadPriority getInstance(InjectorLike injector) {
    return NewsFeedModule.getNewsFeedMainQueuePriority();
  }
}
