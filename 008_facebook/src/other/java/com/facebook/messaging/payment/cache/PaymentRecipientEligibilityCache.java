/*
 * Remembers, per user, whether each recipient id is eligible, as a Boolean map with one shared
 * timestamp from an injected Clock. The timestamp is recorded on the first write after creation or
 * a clear. Each read first drops the whole map if more than a day has passed since that timestamp,
 * so entries expire together rather than one by one. Reads and writes synchronize on the instance.
 */
package com.facebook.messaging.payment.cache;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/** In-memory cache of payment eligibility results by recipient id. */
@ThreadSafe
@UserScoped
public class PaymentRecipientEligibilityCache implements IHaveUserData {
  private static volatile Object userScopeKey;

  @VisibleForTesting
  final Map<String, Boolean> eligibilityByRecipient = Maps.newHashMap();

  private final Clock clock;
  /**
   * Null while the map has had no write since creation or the last clear.
   */
  @VisibleForTesting Long cacheTimestamp;

  private static PaymentRecipientEligibilityCache createInstance(InjectorLike injectorLike) {
    return new PaymentRecipientEligibilityCache(
        (Clock) SystemClockMethodAutoProvider.getInstance(injectorLike));
  }

  /** Returns the instance for the current user, creating it on first use. */
  public static PaymentRecipientEligibilityCache getInstance(InjectorLike injectorLike) {
    if (userScopeKey == null) {
      synchronized (PaymentRecipientEligibilityCache.class) {
        if (userScopeKey == null) {
          userScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
    Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo userScopeInfo = userScope.getUserScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = userScopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(userScopeKey);
      if (instance == UserScope.NULL_VALUE) {
        return null;
      }
      if (instance == null) {
        byte oldScopes = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
          PaymentRecipientEligibilityCache created;
          try {
            // The clock is taken from the injector that is current inside the user scope.
            created = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(injectorThreadStack);
          }
          instance = scopedObjects.putIfAbsent(userScopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(oldScopes);
        }
      }
      return (PaymentRecipientEligibilityCache) instance;
    } finally {
      userScopeInfo.release();
    }
  }

  @Inject
  public PaymentRecipientEligibilityCache(Clock clock) {
    this.clock = clock;
  }

  /**
   * If the cache is older than one day, clears it first. Returns the cached eligibility, or unset
   * if there is none.
   */
  public final synchronized TriState getEligibility(String recipientId) {
    // Staleness is checked only on reads; writes never expire entries.
    expireIfStale();

    Boolean value = eligibilityByRecipient.get(recipientId);
    return TriState.valueOf(value);
  }

  public final synchronized void setEligibility(String recipientId, boolean isEligible) {
    eligibilityByRecipient.put(recipientId, isEligible);
    // Only the first write sets the timestamp, so later writes do not extend the lifetime: entries
    // written at 0 and at 23 hours are both dropped by a read at 24 hours plus 1 ms.
    recordTimestampIfNeeded();
  }

  @Override
  public void clearUserData() {
    clearEntries();
  }

  private void expireIfStale() {
    if (cacheTimestamp != null) {
      // The comparison is strictly greater, so a cache exactly 86400000 ms old is still served.
      long diff = clock.now() - cacheTimestamp;
      // One day in milliseconds.
      if (diff > 86400000L) {
        clearEntries();
      }
    }
  }

  private void recordTimestampIfNeeded() {
    if (cacheTimestamp == null) {
      cacheTimestamp = clock.now();
    }
  }

  /**
   * Synchronized even though the read path already holds the lock, because clearUserData calls it
   * without one; Java monitors are reentrant.
   */
  private synchronized void clearEntries() {
    eligibilityByRecipient.clear();
    cacheTimestamp = null;
  }
}
