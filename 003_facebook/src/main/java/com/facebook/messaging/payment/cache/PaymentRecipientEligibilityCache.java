/*
 * Keeps a per-user, in-memory map from recipient id to a payment-eligibility flag, and drops the
 * whole map once more than a day has passed since the first write after the last clear. Readers
 * call getEligibility, which first expires stale data and then turns the stored Boolean (null for
 * an id never set) into a TriState. Writers call setEligibility, which records the fetch time only
 * when none is held. The map and the timestamp are read and changed under the object's monitor,
 * and clearUserData empties both. A static factory hands out one instance per user scope.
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
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/**
 * In-process caching of payment eligibility of users
 */
@UserScoped
@ThreadSafe
public class PaymentRecipientEligibilityCache implements IHaveUserData{
  private static volatile Object _UL_INJECTION_LOCK;
  
  /**
   * Builds a new cache that reads time from the system clock supplied by the injector.
   */
  private static PaymentRecipientEligibilityCache _UL_createInstance(InjectorLike injector) {
    return new PaymentRecipientEligibilityCache(
        (Clock) SystemClockMethodAutoProvider.getInstance(injector)
    );
  }
  public static PaymentRecipientEligibilityCache _UL__ULTRALIGHT_FACTORY_METHOD(InjectorLike injector) {
    // Double-checked lock that creates the sentinel once; it is used as this class's key in each
    // user scope's object map, and volatile makes it visible to every thread.
    if (_UL_INJECTION_LOCK == null) {
      synchronized(PaymentRecipientEligibilityCache.class) {
        if (_UL_INJECTION_LOCK == null) {
          _UL_INJECTION_LOCK = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope scope = UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getInjector().getContext();
    // A context is needed to enter the user scope, so a missing one aborts before any scope is
    // entered.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = scope.enterScope(context);
    try { 
      ConcurrentMap<Object, Object> scopeStateMap = scopeInfo.getScopedObjects();
      Object r = scopeStateMap.get(_UL_INJECTION_LOCK);
      // The scope stores a sentinel when the provided instance is null
      if (r == UserScope.NULL_INSTANCE) {
        return null;
      }
      // No instance is stored for this user yet, so one is built inside the scope; putIfAbsent
      // lets the first stored instance win a race, so every caller gets the same object.
      if (r == null) {
        byte group = scopeSet.enterScope((byte)4);
        try { 
          InjectorThreadStack injectorStack = scope.enterScope(scopeInfo);
          PaymentRecipientEligibilityCache instance;
          try { 
            instance = _UL_createInstance(injectorStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(injectorStack);
          }
          r = scopeStateMap.putIfAbsent(_UL_INJECTION_LOCK, instance);
          if (r == null) {
            r = instance;
          }
        } finally {
          scopeSet.exitScope(group);
        }
      }
      return (PaymentRecipientEligibilityCache) r;
    } finally {
      // Runs on every path, including the early null return, so the entered scope is always
      // released.
      scopeInfo.release();
    }
  }

  @VisibleForTesting
  final Map<String,Boolean> eligibilityByRecipient = Maps.newHashMap();

  @VisibleForTesting
  Long lastFetchTime;

  private final Clock clock;

  @Inject
  public PaymentRecipientEligibilityCache(Clock clock) {
    this.clock = clock;
  }

  public final synchronized TriState getEligibility(String recipientId) {
    // Expiring before the lookup means an entry older than the window is never returned.
    clearIfExpired();
    return TriState.valueOf(eligibilityByRecipient.get(recipientId));
  }

  public final synchronized void setEligibility(String recipientId, boolean isEligible) {
    eligibilityByRecipient.put(recipientId, isEligible);
    // Because only the first write is stamped, entries share one deadline: set at 0 h, set again
    // at 23 h, read just after 24 h, and both entries are gone.
    recordFetchTime();
  }

  @Override
  public final void clearUserData() {
    // Not synchronized itself, but clearEntries takes the same monitor as the getter and setter.
    clearEntries();
  }

  private void clearIfExpired(){
    if (lastFetchTime != null) {
      // One day is 86,400,000 ms; the test is strictly greater, so data exactly one day old is
      // still kept.
      if (clock.now() - lastFetchTime > TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)) {
        clearEntries();
      }
    }
  }

  private void recordFetchTime(){
    if (lastFetchTime == null) {
      lastFetchTime = clock.now();
    }
  }

  private synchronized void clearEntries() {
    eligibilityByRecipient.clear();
    lastFetchTime = null;
  }
}
