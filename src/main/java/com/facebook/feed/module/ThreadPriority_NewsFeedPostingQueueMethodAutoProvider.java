/*
 * An AbstractProvider of ThreadPriority whose get and static getInstance give the same module
 * value.
 */
package com.facebook.feed.module;

import com.facebook.common.executors.ThreadPriority;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Passes through NewsFeedModule.getNewsFeedPostingQueuePriority and takes nothing from the injector.
 */
public final class ThreadPriority_NewsFeedPostingQueueMethodAutoProvider extends AbstractProvider<ThreadPriority> {
  @Override
  public ThreadPriority get() {
    return NewsFeedModule.getNewsFeedPostingQueuePriority();
  }

  /**
   * The injector parameter is unused here, so any value, null included, yields the same priority.
   */
  public static ThreadPriority getInstance(InjectorLike injector) {
    return NewsFeedModule.getNewsFeedPostingQueuePriority();
  }
}
