/*
 * Holds each contact's chat context for the signed-in user, keyed by user key, in a Guava cache
 * that drops entries ten minutes after writing and keeps at most 100. setContexts replaces the
 * whole contents at once, while getContexts, getUserKeysWithContextType and hasContexts read the
 * live entries. All of these methods, and clear, are synchronized on the instance, so a reader
 * never sees a replacement half done. getInstance and getProvider hand out one instance per user
 * scope, and FetchChatContextsBackgroundTask uses hasContexts to decide whether a fetch is needed.
 */
package com.facebook.contacts.cache;

import android.content.Context;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.contacts.graphql.ChatContextsGraphQLInterfaces$ChatContext;
import com.facebook.graphql.enums.GraphQLUserChatContextType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.user.model.UserKey;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;

@ThreadSafe
@UserScoped
public class DynamicContactDataCache implements IHaveUserData {
    /**
     * Identity key for this class in each user scope's instance map, lazily created under the
     * class lock.
     */
    private static volatile Object scopeKey;
    private final Cache<UserKey, ChatContextsGraphQLInterfaces$ChatContext> cache = CacheBuilder.newBuilder().expireAfterWrite(600L, TimeUnit.SECONDS).maximumSize(100L).build();

    private static DynamicContactDataCache createInstance(InjectorLike injectorLike) {
        return new DynamicContactDataCache();
    }

    // Returns the instance bound to the current user scope, creating it on first use.
    public static DynamicContactDataCache getInstance(InjectorLike injectorLike) {
        if (scopeKey == null) {
            synchronized (DynamicContactDataCache.class) {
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
            Object cached = instances.get(scopeKey);
            if (cached == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (cached == null) {
                byte previousScopes = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    DynamicContactDataCache created;
                    try {
                        created = createInstance(injectorLike);
                    } finally {
                        userScope.exitScope(threadStack);
                    }
                    if (created == null) {
                        // A null build is remembered as NULL_INSTANCE so later calls return null;
                        // putIfAbsent keeps whichever instance a racing thread stored first.
                        cached = instances.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
                    } else {
                        cached = instances.putIfAbsent(scopeKey, created);
                    }
                    if (cached == null) {
                        cached = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            return (DynamicContactDataCache) cached;
        } finally {
            scopeInfo.release();
        }
    }

    @Inject
    public DynamicContactDataCache() {
    }

    public synchronized void setContexts(ImmutableMap<UserKey, ? extends ChatContextsGraphQLInterfaces$ChatContext> immutableMap) {
        this.cache.invalidateAll();
        // Clearing first means keys absent from the new map do not survive from the old one. A map
        // with more than 100 entries is not kept whole, because the cache evicts entries as it
        // fills.
        this.cache.putAll(immutableMap);
    }

    public synchronized ImmutableMap<UserKey, ChatContextsGraphQLInterfaces$ChatContext> getContexts() {
        ImmutableMap.Builder<UserKey, ChatContextsGraphQLInterfaces$ChatContext> builder = ImmutableMap.builder();
        // The asMap view leaves out expired entries. The null checks keep ImmutableMap.Builder,
        // which rejects null keys and values, from throwing.
        for (Map.Entry<UserKey, ChatContextsGraphQLInterfaces$ChatContext> entry : this.cache.asMap().entrySet()) {
            if (!(entry == null || entry.getKey() == null || entry.getValue() == null)) {
                builder.put(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    // Returns null when the cache holds no usable entries.
    public synchronized ImmutableList<UserKey> getUserKeysWithContextType(GraphQLUserChatContextType contextType) {
        // hasEntries separates two results: null when no live entry exists at all, and an empty
        // list when entries exist but none has the requested type. For example, two cached
        // contexts of some other type give an empty list, not null.
        boolean hasEntries = false;
        ImmutableList.Builder<UserKey> builder = ImmutableList.builder();
        for (Map.Entry<UserKey, ChatContextsGraphQLInterfaces$ChatContext> entry : this.cache.asMap().entrySet()) {
            if (!(entry == null || entry.getKey() == null || entry.getValue() == null)) {
                if (entry.getValue().getContextType() == contextType) {
                    builder.add(entry.getKey());
                }
                hasEntries = true;
            }
        }
        if (hasEntries) {
            return builder.build();
        }
        return null;
    }

    public synchronized boolean hasContexts() {
        boolean result;
        // Guava's size can still count entries that have expired but not yet been cleaned up, so a
        // non-zero size is confirmed by checking that the asMap view yields at least one live
        // entry.
        if (this.cache.size() == 0L) {
            result = false;
        } else {
            result = this.cache.asMap().entrySet().iterator().hasNext();
        }
        return result;
    }

    /**
     * Returns a new provider on each call; every get on it resolves the user-scoped instance
     * through getInstance.
     */
    public static Provider<DynamicContactDataCache> getProvider(InjectorLike injectorLike) {
        return new Provider_DynamicContactDataCache__com_facebook_contacts_cache_DynamicContactDataCache__INJECTED_BY_TemplateInjector(injectorLike);
    }

    public synchronized void clear() {
        this.cache.invalidateAll();
    }

    /**
     * Meets IHaveUserData by emptying the cache.
     */
    public synchronized void clearUserData() {
        clear();
    }
}
