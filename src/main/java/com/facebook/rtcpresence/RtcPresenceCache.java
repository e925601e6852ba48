/*
 * Keeps one app-wide map from user key to the latest presence state, built lazily on first
 * request; every read and write takes the cache's own lock.
 */
package com.facebook.rtcpresence;

import com.facebook.inject.InjectorLike;
import com.facebook.user.model.UserKey;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The last presence state known for each user, shared by the whole app.
 */
@Singleton
public class RtcPresenceCache {
  /**
   * Volatile so the double-checked creation below hands other threads a fully built cache.
   */
  private static volatile RtcPresenceCache instance;

  private final Map<UserKey, RtcPresenceState> states = new HashMap<>();

  @Inject
  public RtcPresenceCache() {
  }

  public static RtcPresenceCache getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (RtcPresenceCache.class) {
        if (instance == null) {
          instance = new RtcPresenceCache();
        }
      }
    }
    return instance;
  }

  @Nullable
  public synchronized RtcPresenceState getState(UserKey key) {
    return states.get(key);
  }

  /**
   * A later state for the same key replaces the earlier one.
   */
  public synchronized void putState(UserKey key, RtcPresenceState state) {
    states.put(key, state);
  }
}
