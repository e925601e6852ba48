/*
 * Holds recently suggested users and the key list for each suggestion type, one instance per user
 * scope. User reads check the bounded in-memory cache first and fall back to the user store.
 * clearUserData empties both caches but does not touch the user store. Every method that reads or
 * writes the caches synchronizes on the instance.
 */
package com.facebook.contacts.picker;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.orca.cache.DataCache;
import com.facebook.user.cache.UserCache;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.base.Preconditions;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/**
 * Caches the users corresponding to the suggestions and the suggestions themselves.
 */
@ThreadSafe
public class SuggestionsCache implements IHaveUserData {
  /**
   * Created once and used only as the map key under which each user scope stores its instance; the
   * volatile field and the synchronized block together let exactly one thread create it.
   */
  private static volatile Object lock;
  private final UserCache userStore;
  // Size-bounded cache of suggested users.
  private final Cache<UserKey,User> userCache;
  private final Cache<SuggestionType,ImmutableList<UserKey>> suggestionsByType;

  @Inject
  public SuggestionsCache(UserCache userStore) {
    // Entries drop out 1200 seconds (20 minutes) after being written, and at most 200 users are
    // kept.
    this.userCache = CacheBuilder.newBuilder()
        .expireAfterWrite(1200L, TimeUnit.SECONDS)
        .maximumSize(200L)
        .build();

    // Same expiry but no size limit; it holds at most one list per SuggestionType value.
    this.suggestionsByType = CacheBuilder.newBuilder()
        .expireAfterWrite(1200L, TimeUnit.SECONDS)
        .build();

    this.userStore = userStore;
  }

  private static SuggestionsCache createCache(InjectorLike injector) {
    return new SuggestionsCache((UserCache)DataCache.getInstance(injector));
  }

  // Returns the instance held by the current user scope, creating it on first use.
  public static SuggestionsCache getInstance(InjectorLike injector) {
    if (lock == null) {
      synchronized (SuggestionsCache.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.provideUserScope(injector);
    Context context = injector.getScopeAwareInjector()
            .getInjectorThreadStack()
            .getContext();

    // Without a context on the injector thread stack there is no user scope to look in, so
    // provisioning fails.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = scopeInfo.getInstances();
      Object existing = instances.get(lock);
      // A stored null marker means the scope holds no instance, so null is returned.
      if (existing == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (existing == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          // The instance is created with the scope's own injector; exitScope runs in finally, so
          // the thread stack is restored even if creation throws.
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          SuggestionsCache created;
          try {
            created = createCache(threadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(threadStack);
          }
          if (created == null) {
            existing = (SuggestionsCache) instances.putIfAbsent(lock, UserScope.NULL_INSTANCE);
          } else {
            // putIfAbsent keeps the first instance stored: if another thread stored one in the
            // meantime, that one is returned and the new one is dropped.
            existing = (SuggestionsCache) instances.putIfAbsent(lock, created);
          }
          if (existing == null) {
            existing = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (SuggestionsCache) existing;
    } finally {
      // The scope info is released on every exit path, including the early null return.
      scopeInfo.release();
    }
  }

  public synchronized User getUser(UserKey userKey) {
    Preconditions.checkNotNull(userKey);
    User user = userCache.getIfPresent(userKey);
    // A cache miss falls back to the user store without adding the result to the cache.
    return (user == null) ? userStore.getUser(userKey) : user;
  }

  public synchronized void putUser(User user) {
    Preconditions.checkNotNull(user);
    userCache.put(user.getUserKey(), user);
  }

  /**
   * Users are put one at a time; a null user stops the loop with an exception, and the users
   * before it stay cached.
   */
  public synchronized void putUsers(ImmutableList<User> users) {
    for (User user : users) {
      putUser(user);
    }
  }

  public synchronized void putSuggestions(SuggestionType type, ImmutableList<UserKey> userKeys) {
    suggestionsByType.put(type, userKeys);
  }

  /**
   * Null when no list was put for the type or the list has expired.
   */
  public synchronized ImmutableList<UserKey> getSuggestions(SuggestionType type) {
    return suggestionsByType.getIfPresent(type);
  }

  @Override
  public synchronized void clearUserData() {
    userCache.invalidateAll();
    suggestionsByType.invalidateAll();
  }
}
