/*
 * Exposes NewsFeedModule's always-play-video-unmuted flag as a Boolean provider, reading the
 * module value anew on each provide call.
 */
package com.facebook.feed.module;

import com.facebook.inject.AbstractProvider;

public final class Boolean_IsAlwaysPlayVideoUnmutedEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Object provide() {
    return provideAlwaysPlayVideoUnmutedEnabled();
  }

  public Boolean provideAlwaysPlayVideoUnmutedEnabled() {
    return NewsFeedModule.getAlwaysPlayVideoUnmutedEnabled();
  }
}
