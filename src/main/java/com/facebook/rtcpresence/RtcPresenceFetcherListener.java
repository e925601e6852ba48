package com.facebook.rtcpresence;

import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * Receives the results of {@link RtcPresenceLoader}: one key at a time for single fetches, the
 * whole response for batches. Each does nothing unless overridden.
 */
public abstract class RtcPresenceFetcherListener {

  public void onPresenceFetched(UserKey userKey, @Nullable RtcPresenceState rtcPresenceState) {
  }

  public void onPresencesFetched(ImmutableMap<UserKey, RtcPresenceState> states) {
  }

  public void onFetchFailed() {
  }
}
