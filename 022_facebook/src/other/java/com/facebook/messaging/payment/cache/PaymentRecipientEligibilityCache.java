/*
 * Caches whether each recipient, keyed by user id, is eligible, per user scope. Entries are
 * dropped together once the clock shows more than 86400000 since the first write after the last
 * clear. The check runs only on reads, so a put never clears stale entries. getInstance finds or
 * creates one instance per user scope in the same way the card cache does. Both private helpers
 * run only from synchronized methods, so every access to the map and the timestamp is under the
 * instance lock.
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

@UserScoped
@ThreadSafe
public class PaymentRecipientEligibilityCache implements IHaveUserData {
    // Key under which the per-user instance is stored in the user scope.
    private static volatile Object instanceKey;
    private final Clock clock;
    /**
     * HashMap is not thread-safe on its own; it is guarded by the instance lock.
     */
    @VisibleForTesting
    final Map<String, Boolean> eligibilityByRecipient = Maps.newHashMap();
    /**
     * Null until the first put after a clear; later puts do not move it.
     */
    @VisibleForTesting
    Long firstWriteTime;

    private static PaymentRecipientEligibilityCache createInstance(InjectorLike injector) {
        // Built with the system clock from the injector; tests can pass their own Clock to the
        // constructor.
        return new PaymentRecipientEligibilityCache((Clock) SystemClockMethodAutoProvider.getInstance(injector));
    }

    // Returns the instance for the current user, creating it inside the user scope if needed.
    public static PaymentRecipientEligibilityCache getInstance(InjectorLike injector) {
        // Same lazy double-checked key creation as the card cache.
        if (instanceKey == null) {
            synchronized (PaymentRecipientEligibilityCache.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopes = ScopeSet.get();
        UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getInstance(injector);
        Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        // Released in the outer finally on every exit path.
        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap userData = scopeInfo.getScopedObjects();
            Object instance = userData.get(instanceKey);
            // A stored marker means the factory produced null for this user.
            if (instance == UserScope.NULL_OBJECT) {
                return null;
            }
            if (instance == null) {
                byte previousScope = scopes.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    PaymentRecipientEligibilityCache created;
                    try {
                        created = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        userScope.exitScope(threadStack);
                    }
                    if (created == null) {
                        instance = (PaymentRecipientEligibilityCache) userData.putIfAbsent(instanceKey, UserScope.NULL_OBJECT);
                    } else {
                        // If another thread stored an instance first, putIfAbsent returns it and
                        // this one is dropped.
                        instance = (PaymentRecipientEligibilityCache) userData.putIfAbsent(instanceKey, created);
                    }
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopes.exitScope(previousScope);
                }
            }
            return (PaymentRecipientEligibilityCache) instance;
        } finally {
            scopeInfo.release();
        }
    }

    @Inject
    public PaymentRecipientEligibilityCache(Clock clock) {
        this.clock = clock;
    }

    public synchronized TriState getEligibility(String userId) {
        // Expiry runs before the lookup, so stale entries are never returned.
        expireIfStale();
        // A recipient never stored passes null into TriState.valueOf.
        return TriState.valueOf((Boolean) this.eligibilityByRecipient.get(userId));
    }

    /**
     * Later writes keep the first timestamp: with a first write at 0, another at 23h and a read at
     * 25h, the read clears both.
     */
    public synchronized void putEligibility(String userId, boolean isEligible) {
        this.eligibilityByRecipient.put(userId, Boolean.valueOf(isEligible));
        markWriteTime();
    }

    /**
     * Not synchronized itself, but clear takes the lock.
     */
    public void clearUserData() {
        clear();
    }

    // Drops all entries once a day has passed since the first write.
    private void expireIfStale() {
        // The test is strictly greater, so a read at exactly 86400000 after the first write still
        // keeps the entries.
        if (this.firstWriteTime != null && this.clock.now() - this.firstWriteTime.longValue() > 86400000) {
            clear();
        }
    }

    private void markWriteTime() {
        if (this.firstWriteTime == null) {
            this.firstWriteTime = Long.valueOf(this.clock.now());
        }
    }

    public synchronized void clear() {
        this.eligibilityByRecipient.clear();
        // Resetting the timestamp makes the next put start a new expiry window.
        this.firstWriteTime = null;
    }
}
