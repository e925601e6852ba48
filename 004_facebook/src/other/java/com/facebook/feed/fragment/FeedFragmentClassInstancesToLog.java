/*
 * Names the classes whose live instances memory error reporting should log, here only
 * NewsFeedFragment.
 */
package com.facebook.feed.fragment;

import com.facebook.common.errorreporting.memory.ClassInstancesToLog;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.inject.Inject;

public final class FeedFragmentClassInstancesToLog implements ClassInstancesToLog {

  private static FeedFragmentClassInstancesToLog newInstance() {
    return new FeedFragmentClassInstancesToLog();
  }

  @Inject
  FeedFragmentClassInstancesToLog() {
  }

  public static FeedFragmentClassInstancesToLog getInstance() {
    return newInstance();
  }

  @Override
  public Set<Class> getClassesToLog() {
    // A new mutable set is built on each call, so a caller changing it does not affect later
    // results.
    return Sets.newHashSet(
        NewsFeedFragment.class
    );
  }
}
