/*
 * Answers presence queries: it reports a user as unreachable when VoIP is off or Wi-Fi-only
 * calling has no Wi-Fi, serves cached states while they are fresh, and otherwise asks the loader
 * to fetch them. Loader callbacks write fetched states into the cache and then only tell the
 * listener that something changed, so the caller reads the value afterwards through
 * getPresenceState. Listeners are held by weak references while a fetch is pending.
 */
package com.facebook.rtcpresence;

import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.rtc.Boolean_IsVoipEnabledForUserMethodAutoProvider;
import com.facebook.rtc.Boolean_IsVoipWifiCallingOnlyGatekeeperAutoProvider;
import com.facebook.rtc.annotations.IsVoipEnabledForUser;
import com.facebook.rtc.annotations.IsVoipWifiCallingOnly;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This is the interface used by clients to fetch presence and view the current
 * RTC state of a user.
 */
public class RtcPresenceHandler {
  private final Provider<Boolean> voipEnabledProvider;
  private final Provider<Boolean> wifiCallingOnlyProvider;
  private final DeviceConditionHelper deviceConditionHelper;
  /**
   * Shared with the fetch callbacks below; entries may be stale, because only the fetch paths
   * check freshness.
   */
  final RtcPresenceCache cache;
  private final MonotonicClock clock;
  private final RtcPresenceLoader loader;

  /**
   * Each call builds a new handler; only the dependencies' own getInstance methods decide what is
   * shared.
   */
  private static RtcPresenceHandler createInstance(InjectorLike injector) {
    return new RtcPresenceHandler(
        Boolean_IsVoipEnabledForUserMethodAutoProvider.getProvider(injector),
        Boolean_IsVoipWifiCallingOnlyGatekeeperAutoProvider.getProvider(injector),
        DeviceConditionHelper.getInstance(injector),
        RtcPresenceCache.getInstance(injector),
        RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
        RtcPresenceLoader.getInstance(injector)
    );
  }
  public static RtcPresenceHandler getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public RtcPresenceHandler(
      @IsVoipEnabledForUser Provider<Boolean> voipEnabledProvider,
      @IsVoipWifiCallingOnly Provider<Boolean> wifiCallingOnlyProvider,
      DeviceConditionHelper deviceConditionHelper,
      RtcPresenceCache cache,
      MonotonicClock clock,
      RtcPresenceLoader loader) {
    this.voipEnabledProvider = voipEnabledProvider;
    this.wifiCallingOnlyProvider = wifiCallingOnlyProvider;
    this.deviceConditionHelper = deviceConditionHelper;
    this.cache = cache;
    this.clock = clock;
    this.loader = loader;
  }

  /**
   * Fetch presence information for this UserKey (asynchronously) and
   * deliver to the passed listener when complete. This will attempt to
   * use the cached value if one exists, and otherwise will fetch the value
   * from the service.
   */
  public final void fetchPresence(final UserKey key, final @Nullable RtcPresenceListener listener) {
    // A null key is dropped without calling the listener at all.
    if (key == null) {
      return;
    }

    // The listener is told at once, and getPresenceState then reports the reason as a synthetic
    // state.
    if (isPresenceUnavailable()) {
      if (listener != null) {
        listener.onPresenceUpdated();
      }
      return;
    }

    if (isPresenceFresh(cache.getState(key))) {
      if (listener != null) {
        listener.onPresenceUpdated();
      }
      return;
    }

    // The weak reference lets the listener be collected while the request is pending; the fetched
    // state is still cached if that happens.
    fetchAndNotify(key, new WeakReference(listener));
  }

  /** Same as {@link #fetchPresence(UserKey, RtcPresenceListener)} except for a set of keys. */
  public final void fetchPresences(final Set<UserKey> songUserKeys, final @Nullable RtcPresenceListener listener) {
    if (isPresenceUnavailable()) {
      if (listener != null) {
        listener.onPresenceUpdated();
      }
      return;
    }

    // Keys are split by freshness. For {A, B} with only A fresh, the listener is called now for A
    // and again when B's fetch completes. If every key is fresh it is called once, and an empty
    // set never calls it.
    final Set<UserKey> cachedUserKeys = new HashSet<UserKey>();
    final Set<UserKey> uncachedUserKeys = new HashSet<UserKey>();
    for (UserKey key : songUserKeys) {
      if (isPresenceFresh(cache.getState(key))) {
        cachedUserKeys.add(key);
      } else {
        uncachedUserKeys.add(key);
      }
    }
    if (!cachedUserKeys.isEmpty() && listener != null) {
      listener.onPresenceUpdated();
    }
    if (!uncachedUserKeys.isEmpty()) {
      fetchBatchAndNotify(ImmutableSet.copyOf(uncachedUserKeys), new WeakReference(listener));
    }
  }

  /**
   * Stores a presence state for the user, stamped with the current time.
   */
  public final void updatePresence(UserKey key, boolean canAcceptCalls, String callType) {
    // The timestamp is taken now, so freshness counts from this call.
    cache.putState(key, new RtcPresenceState(
        canAcceptCalls,
        null,
        callType,
        clock.now()));
  }

  /**
   * The checks run in priority order: VoIP disabled, then Wi-Fi-only without Wi-Fi, then the
   * cache. The first two cases and a missing entry give new, uncached states that cannot accept
   * calls and have timestamp 0. A stale cached state is still returned.
   */
  public final RtcPresenceState getPresenceState(UserKey userKey) {
    RtcPresenceState state;
    if (isVoipDisabled()) {
      state = new RtcPresenceState(false, null, RtcAbortedCallReasonIds.VOIP_DISABLED, 0L);
    } else if (isWifiOnlyBlocked()) {
      state = new RtcPresenceState(false, null, RtcAbortedCallReasonIds.WIFI_ONLY_NOT_CONNECTED, 0L);
    } else {
      state = cache.getState(userKey);
      if (state == null) {
        state = new RtcPresenceState(false, null, RtcAbortedCallReasonIds.NO_PRESENCE_STATE, 0L);
      }
    }

    return state;
  }

  /** Used to determine if a cached presence state is still fresh, or if it needs to be refetched. */
  private boolean isPresenceFresh(@Nullable RtcPresenceState state) {
    // A state that accepts calls stays fresh for 240000 clock units and one that refuses calls for
    // only 10000, so refusals are rechecked sooner. For example, a state stamped at 1000 that
    // accepts calls is fresh while now is below 241000, but only below 11000 if it refuses.
    return state != null && ((state.canAcceptCalls() && clock.now() - state.getTimestamp() < 240000) || (!state.canAcceptCalls() && clock.now() - state.getTimestamp() < 10000));
  }

  private void fetchAndNotify(final UserKey key, final WeakReference<RtcPresenceListener> listenerRef) {
    loader.fetchPresence(key, new RtcPresenceFetcherListener() {
      @Override
      public final void onPresenceFetched(UserKey userKey, RtcPresenceState rtcPresenceState) {
        // A null state, which the loader sends when the response lacks this key, leaves any
        // earlier cache entry in place, but the listener is still notified.
        if (rtcPresenceState != null) {
          cache.putState(userKey, rtcPresenceState);
        }
        RtcPresenceListener listener = listenerRef.get();
        if (listener != null) {
          listener.onPresenceUpdated();
        }
      }

      @Override
      public final void onFetchFailed() {
        RtcPresenceListener listener = listenerRef.get();
        if (listener != null) {
          listener.onPresenceFetchFailed();
        }
      }
    });
  }

  private void fetchBatchAndNotify(final ImmutableSet<UserKey> keys, final WeakReference<RtcPresenceListener> listenerRef) {
    loader.fetchPresences(keys, new RtcPresenceFetcherListener() {
      // The loader may answer this batch across several callbacks when some keys were already
      // being fetched by another request.
      private final Set<UserKey> pendingKeys = new HashSet(keys);

      @Override
      public final void onPresencesFetched(ImmutableMap<UserKey, RtcPresenceState> states) {
        ImmutableSet<UserKey> keysWithResponses;
        for (Map.Entry<UserKey, RtcPresenceState> entry : states.entrySet()) {
          // Every delivered state is cached, even when the listener has been collected.
          cache.putState(entry.getKey(), entry.getValue());
        }
        RtcPresenceListener listener = listenerRef.get();
        keysWithResponses = states.keySet();
        // The listener fires once every requested key has appeared in some response. For example,
        // keys {A, B} answered first with {A} and then with {B} give one notification, after the
        // second. An empty map removes nothing, so it notifies nobody.
        if (listener != null && !keysWithResponses.isEmpty()) {
          pendingKeys.removeAll(keysWithResponses);
          if (pendingKeys.isEmpty()) {
            listener.onPresenceUpdated();
          }
        }
      }

      @Override
      public final void onFetchFailed() {
        RtcPresenceListener listener = listenerRef.get();
        if (listener != null) {
          listener.onPresenceFetchFailed();
        }
      }
    });
  }

  private boolean isVoipDisabled() {
    return !this.voipEnabledProvider.get();
  }

  private boolean isWifiOnlyBlocked() {
    // Blocked only when the Wi-Fi-only flag is set and the device reports no Wi-Fi connection.
    return this.wifiCallingOnlyProvider.get() && !this.deviceConditionHelper.isWifiConnected();
  }

  private boolean isPresenceUnavailable() {
    return isVoipDisabled() || isWifiOnlyBlocked();
  }
}
