/*
 * Remembers the signed-in user's list of favorite contacts together with the clock time it was
 * stored, and serves it for up to one hour. setFavorites records the list and the current time.
 * getFavorites first drops the list if that time is too old, then returns whatever remains. clear
 * resets both list and time. Every method that reads or writes them is synchronized on the
 * instance, and getInstance supplies one instance per user scope, built with the system clock.
 */
package com.facebook.contacts.cache;

import android.content.Context;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class FavoriteContactsCache implements IHaveUserData {
    private static volatile Object scopeKey;
    private final Clock clock;
    /**
     * Clock time of the last setFavorites call, or 0 after construction or clear.
     */
    private long lastUpdatedTime;
    /**
     * Null before the first set, after clear, and once expired; getFavorites returns null in all
     * these cases, and setFavorites may also store null.
     */
    private ImmutableList<User> favorites;

    private static FavoriteContactsCache createInstance(InjectorLike injectorLike) {
        return new FavoriteContactsCache(SystemClockMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public FavoriteContactsCache(Clock clock) {
        this.clock = clock;
        this.lastUpdatedTime = 0L;
    }

    // Returns the instance bound to the current user scope, creating it on first use.
    public static FavoriteContactsCache getInstance(InjectorLike injectorLike) {
        if (scopeKey == null) {
            synchronized (FavoriteContactsCache.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = injectorLike.getInstance(UserScope.class);
        Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap instances = scopeInfo.getInstanceMap();
            // A NULL_INSTANCE entry means an earlier build produced null, and the method keeps
            // returning null.
            Object cached = instances.get(scopeKey);
            if (cached == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (cached == null) {
                byte previousScopes = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    FavoriteContactsCache created;
                    try {
                        created = createInstance(injectorLike);
                    } finally {
                        userScope.exitScope(threadStack);
                    }
                    if (created == null) {
                        cached = instances.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
                    } else {
                        // If another thread stored an instance first, putIfAbsent returns it and
                        // that instance is used instead of the one built here.
                        cached = instances.putIfAbsent(scopeKey, created);
                    }
                    if (cached == null) {
                        cached = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            return (FavoriteContactsCache) cached;
        } finally {
            scopeInfo.release();
        }
    }

    public synchronized void clear() {
        this.favorites = null;
        this.lastUpdatedTime = 0L;
    }

    public synchronized void setFavorites(ImmutableList<User> favorites) {
        this.favorites = favorites;
        this.lastUpdatedTime = this.clock.now();
    }

    public synchronized ImmutableList<User> getFavorites() {
        expireIfStale();
        return this.favorites;
    }

    /**
     * Expiry does not reset this value, so after the list has been dropped it still reports when
     * the list was last set; only clear sets it back to 0.
     */
    public synchronized long getLastUpdatedTime() {
        return this.lastUpdatedTime;
    }

    // Drops the favorites once they are older than one hour.
    private synchronized void expireIfStale() {
        // The comparison is strict: a list set at 1,000,000 and read at 4,600,000 is still
        // returned (difference exactly 3,600,000), while a read at 4,600,001 drops it. Only the
        // list is cleared, not the stored time.
        if (this.clock.now() - this.lastUpdatedTime > 3600000L) {
            this.favorites = null;
        }
    }

    /**
     * Meets IHaveUserData by resetting both the list and the time.
     */
    public void clearUserData() {
        clear();
    }
}
