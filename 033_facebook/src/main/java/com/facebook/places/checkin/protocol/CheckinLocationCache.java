/*
 * Keeps the last location fix for the current user scope and stops handing it out once it is more
 * than ten minutes old by the injected clock. getLocation checks the age on every read and clears
 * the field when it is stale, so later reads return null until setLocation stores a new fix.
 * getInstance resolves one instance per user scope by looking it up in that scope's object map and
 * building it inside the scope on first use.
 */
package com.facebook.places.checkin.protocol;

import android.content.Context;
import android.location.Location;
import android.text.format.DateUtils;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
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

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Cache for location from fb location service, so it doesn't have to request it again when
 * it is quickly reused.
 */
@UserScoped
public class CheckinLocationCache {
  private static final Class<?> logTag = CheckinLocationCache.class;

  /**
   * Source of "now" that is compared with the fix's own timestamp.
   */
  private Clock clock;

  // Location from fb location service
  private Location location;

  private static CheckinLocationCache get(InjectorLike injector) {
    return new CheckinLocationCache((Clock) SystemClockMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public CheckinLocationCache(Clock clock) {
    this.clock = clock;
  }

  /**
   * Returns the cached location or null if it's too old
   */
  public Location getLocation() {
    // Example: a fix with time 1,000,000 ms expires once clock.now() passes 1,600,000 ms (ten
    // minutes is 600,000 ms); at exactly 1,600,000 it is still returned.
    if (location != null && location.getTime() + DateUtils.MINUTE_IN_MILLIS * 10 < clock.now()) {
      // Flush old cached data

      BLog.debug(
        logTag,
        "Invalidating old cached location, old time is %d, now is %d",
        location.getTime(),
        clock.now());
      // Clearing the field means a stale fix is dropped for good, not only skipped on this call.
      location = null;
    }
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  /**
   * Identity key for this class in each scope's object map; only its reference matters.
   */
  private static volatile Object scopeKey = new Object();
  
  /**
   * Returns the instance for the current user scope, creating it once per scope.
   */
  public static CheckinLocationCache getInstance(final InjectorLike injector) {
      UserScope scope = UserScopeMethodAutoProvider.getInstance(injector);
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      // Without a context on the injector thread stack there is no user scope to resolve, so
      // provisioning fails with ProvisioningException.
      if (context == null) {
          throw new ProvisioningException("Called user scoped provider outside of context scope");
      }
      UserScopeInfo scopeInfo = scope.getScopeInfo(context);
      try {
          ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
          Object obj = scopedObjects.get(scopeKey);
          // NULL_MARKER records that an earlier provisioning produced null, so null is returned
          // without building again.
          if (obj == UserScope.NULL_MARKER) {
              return null;
          } else if (obj != null) {
              return (CheckinLocationCache) obj;
          }

          ScopeSet scopeSet = ScopeSet.get();
          // The scope level entered here is exited in the finally below, even if construction
          // throws.
          byte levelId = scopeSet.enterScope((byte) 4);
          try {
              InjectorThreadStack injectorThreadStack = scope.enterScope(scopeInfo);
              CheckinLocationCache instance;
              try {
                  // The instance is built with the injector of the entered user scope, and that
                  // scope is exited before the result is published.
                  instance = get(injectorThreadStack.getCurrentInjector());
              } finally {
                  scope.exitScope(injectorThreadStack);
              }
              if (instance == null) {
                  obj = (CheckinLocationCache) scopedObjects.putIfAbsent(scopeKey, UserScope.NULL_MARKER);
              } else {
                  // putIfAbsent makes concurrent first calls agree: if another thread stored an
                  // instance first, that object is returned and this one is dropped.
                  obj = (CheckinLocationCache) scopedObjects.putIfAbsent(scopeKey, instance);
              }
              if (obj == null) {
                  obj = instance;
              }
              CheckinLocationCache checkinLocationCache = (CheckinLocationCache) obj;
              return checkinLocationCache;
          } finally {
              scopeSet.exitScope(levelId);
          }
      } finally {
          // Releases the scope info on every path, including the early returns above.
          scopeInfo.release();
      }
  }
}
