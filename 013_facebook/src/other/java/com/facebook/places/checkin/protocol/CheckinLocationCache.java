/*
 * Holds the last known device location for check-in place searches, with one instance per user
 * scope, and hides that location once it is older than a configured age. The prefetch service
 * stores a location here after a lookup and reads it back when it builds a search. A location that
 * is still fresh therefore lets a later start skip the lookup. Age is checked lazily on each read
 * against the injected clock.
 */
package com.facebook.places.checkin.protocol;

import android.content.Context;
import android.location.Location;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.places.features.PlacesFeatures;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class CheckinLocationCache {
  private static final Class<?> logTag = CheckinLocationCache.class;

  // Key of this class's instance in the user scope's instance map.
  private static volatile Object scopeKey;

  private Location cachedLocation;
  private long cacheDurationMs;
  private PlacesFeatures placesFeatures;
  private Clock clock;

  private static CheckinLocationCache create(InjectorLike injector) {
    return new CheckinLocationCache((Clock) SystemClockMethodAutoProvider.getInstance(injector),
                                    (PlacesFeatures) PlacesFeatures.getInstance(injector));
  }

  @Inject
  public CheckinLocationCache(Clock clock, PlacesFeatures placesFeatures) {
    this.clock = clock;
    this.placesFeatures = placesFeatures;
    if (this.placesFeatures.isLocationCacheDurationEnabled()) {
      // Converts minutes to milliseconds: a feature value of 5 gives 5 * 60000 = 300000 ms.
      cacheDurationMs = this.placesFeatures.getLocationCacheDurationMinutes() * 60000L;
    } else {
      // Without the feature flag, a cached location stays valid for one minute.
      cacheDurationMs = 60 * 1000;
    }
  }

  public static CheckinLocationCache getInstance(InjectorLike injector) {
    // The key is created once. The volatile field and the second check inside the lock stop two
    // concurrent first calls from making two keys, which would give two instances.
    if (scopeKey == null) {
      synchronized (CheckinLocationCache.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) injector.getInstance(UserScope.class);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // Precondition: the calling thread must be inside a context scope, or provisioning fails here.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = scopeInfo.getInstanceMap();
      Object existing = instances.get(scopeKey);
      // A stored NULL_INSTANCE records that creation returned null earlier, so null is returned
      // without trying again.
      if (existing == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (existing != null) {
        return (CheckinLocationCache) existing;
      }
      // Enter the user scope while the instance is created.
      byte previousScope = scopeSet.enterScope((byte) 4);
      try {
        InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
        CheckinLocationCache created;
        try {
          created = create(injector);
        } finally {
          userScope.exitScope(threadStack);
        }
        // putIfAbsent settles a race between threads: if another thread stored a value first, that
        // value wins and is returned, and the instance made here is dropped.
        if (created == null) {
          existing = instances.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
        } else {
          existing = instances.putIfAbsent(scopeKey, created);
        }
        if (existing == null) {
          return created;
        }
        return (CheckinLocationCache) existing;
      } finally {
        scopeSet.exitScope(previousScope);
      }
    } finally {
      // Releases the scope info on every path, including the early returns and any exception from
      // create.
      scopeInfo.release();
    }
  }

  /**
   * Gets the location if still valid, or null if not. There is a maximum age for the
   * cached location.
   */
  public Location getLocation() {
    // Drop the cached location once it is older than the cache duration.
    if (cachedLocation != null &&
            (cachedLocation.getTime() + cacheDurationMs < clock.now())) {
      BLog.debug(logTag,
                "Invalidating old cached location, old time is %d, now is %d",
                cachedLocation.getTime(),
                clock.now());
      // Example with the one-minute default: a fix timed at 1000 ms is still returned at now =
      // 61000 and dropped at 61001, since the test is strictly less than. Clearing it means later
      // reads return null until setLocation stores a new location.
      cachedLocation = null;
    }

    return cachedLocation;
  }

  /**
   * Does no age check. A location with an old timestamp is stored and then dropped at the next
   * read.
   */
  public void setLocation(Location cachedLocation) {
    this.cachedLocation = cachedLocation;
  }
}
