/*
 * Supplies the video cache counts to injection, passing itself as the injector.
 */
package com.facebook.analytics.cache;

import com.facebook.inject.AbstractProvider;

public final class VideoCacheCountersAutoProvider extends AbstractProvider<VideoCacheCounters> {
  @Override
  public VideoCacheCounters get() {
    return VideoCacheCounters.getInstance(this);
  }
}
