/*
 * Keeps short-lived caches of users by key and of suggested user-key lists by suggestion type, one
 * set per user scope. On a local miss, getUser falls back to the injected UserCache. getInstance
 * finds or lazily builds one instance per user scope, stored in that scope's object map under the
 * shared instanceLock object. Every public method is synchronized on the instance, and
 * clearUserData empties both local caches.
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

import java.util.Iterator;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/**
 * This provides a place to store users and suggestions. It is user-scoped and is
 * cleared together with the user data.
 */
@ThreadSafe
public class SuggestionsCache implements IHaveUserData {
  /**
   * Used only as the identity key for this class's entry in each user scope's map. It is volatile
   * so the double-checked creation in getInstance publishes it to other threads.
   */
  private static volatile Object instanceLock;
  private final Cache<UserKey, User> userCacheByKey;
  private final Cache<SuggestionType, ImmutableList<UserKey>> suggestionsByType;
  private final UserCache userCache;

  @Inject
  public SuggestionsCache(UserCache userCache) {
    // Users expire 1200 seconds (20 minutes) after being written, and at most 200 are kept. The
    // suggestion cache below has the same expiry but no size cap.
    this.userCacheByKey = CacheBuilder.newBuilder()
        .expireAfterWrite(1200L, TimeUnit.SECONDS)
        .maximumSize(200L)
        .build();

    this.suggestionsByType = CacheBuilder.newBuilder()
        .expireAfterWrite(1200L, TimeUnit.SECONDS)
        .build();

    this.userCache = userCache;
  }

  public static SuggestionsCache getInstance(InjectorLike injector) {
    if (instanceLock == null) {
      synchronized (SuggestionsCache.class) {
        if (instanceLock == null) {
          instanceLock = new Object();
        }
      }
    }

    ScopeSet scopeSet = ScopeSet.get();
    UserScope users = UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }

    UserScopeInfo scopeInfo = users.getScopeInfo(context);
    try {
      ConcurrentMap<Object, Object> userScopeMap = scopeInfo.getScopedObjects();
      // If the scope map holds UserScope.NULL_OBJECT under this key, null is returned and no
      // instance is built.
      Object userInstance = userScopeMap.get(instanceLock);
      if (userInstance == UserScope.NULL_OBJECT) {
        return null;
      }
      if (userInstance == null) {
        // Scopes are entered before creation and exited in finally blocks in reverse order, so the
        // thread's scope state is restored even if createInstance throws.
        byte b = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = users.enterScope(scopeInfo);
          SuggestionsCache newInstance;
          try {
            newInstance = createInstance(threadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(threadStack);
          }
          // putIfAbsent settles a race between threads. If another thread stored an instance
          // first, that instance is returned and newInstance is dropped.
          userInstance = (SuggestionsCache) userScopeMap.putIfAbsent(instanceLock, newInstance);
          if (userInstance == null) {
            userInstance = newInstance;
          }
        } finally {
          scopeSet.exitScope(b);
        }
      }
      return (SuggestionsCache) userInstance;
    } finally {
      // The scope info is released on every exit path, including the early null return.
      scopeInfo.release();
    }
  }

  private static SuggestionsCache createInstance(InjectorLike injector) {
    return new SuggestionsCache((UserCache) DataCache.getInstance(injector));
  }

  /**
   * A miss in the local cache falls through to userCache. Whatever userCache returns is passed
   * back as is and is not copied into userCacheByKey.
   */
  public final synchronized User getUser(UserKey key) {
    Preconditions.checkNotNull(key);
    User user = userCacheByKey.getIfPresent(key);
    if (user != null) {
      return user;
    }
    // Try the user cache as well.
    user = userCache.getUser(key);

    return user;
  }

  private synchronized void cacheUser(User user) {
    Preconditions.checkNotNull(user);
    userCacheByKey.put(user.getUserKey(), user);
  }

  public final synchronized void cacheUsers(ImmutableList<User> users) {
    Iterator<User> iter = users.asList().iterator();

    while (iter.hasNext()) {
      User user = iter.next();
      cacheUser(user);
    }
  }

  public final synchronized void cacheSuggestions(
      SuggestionType suggestionType,
      ImmutableList<UserKey> suggestions) {
    suggestionsByType.put(suggestionType, suggestions);
  }

  public final synchronized ImmutableList<UserKey> getSuggestions(SuggestionType suggestionType) {
    return suggestionsByType.getIfPresent(suggestionType);
  }

  @Override
  public final synchronized void clearUserData() {
    userCacheByKey.invalidateAll();
    suggestionsByType.invalidateAll();
  }
}
