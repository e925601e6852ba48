/*
 * Keeps one list of default tag suggestions per user scope in memory and loads it lazily.
 * requestSuggestions answers at once from the cached list; otherwise it queues the listener and
 * starts a fetch. That fetch's callback fills the cache and drains the queue. Each request made
 * while the cache is still empty starts another fetch. getInstance provisions the controller per
 * user scope, storing it in that scope's object map under a lazily created key object.
 */
package com.facebook.photos.mediagallery.tagging;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.photos.data.method.FetchDefaultTagSuggestions;
import com.facebook.tagging.model.TaggingProfile;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * This class fetches the default tag suggestions and stores them in memory.
 */

@UserScoped
public class DefaultSuggestionController {
  /**
   * Serves only as a unique key into each user scope's object map. It is created once under the
   * class lock with double-checked locking and is volatile so other threads see it.
   */
  private static volatile Object $ul_lock;
  /**
   * Listeners waiting for the first non-empty fetch. The callback notifies and clears them, while
   * clearListeners drops them without notifying.
   */
  final List<DefaultSuggestionController$DefaultTagSuggestionsListener> listeners =
      Lists.newArrayList();

  private final FetchDefaultTagSuggestions fetcher;
  /**
   * Null until a fetch returns a non-empty list; after that, requests are answered from it.
   */
  ImmutableList<TaggingProfile> suggestions = null;

  private static DefaultSuggestionController $ul_createInstance(InjectorLike injector) {
    return new DefaultSuggestionController(
        FetchDefaultTagSuggestions.getInstance(injector));
  }

  @Inject
  public DefaultSuggestionController(FetchDefaultTagSuggestions fetcher) {
    super();
    this.fetcher = fetcher;
  }

  /**
   * Returns the controller of the current user scope, creating it on first use.
   */
  public static DefaultSuggestionController getInstance(InjectorLike injector) {
    if ($ul_lock == null) {
      synchronized (DefaultSuggestionController.class) {
        if ($ul_lock == null) {
          $ul_lock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope scope = UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // The user scope is resolved from the injector's current context, so this must run inside a
    // context scope.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo info = scope.getScopeInfo(context);
    try {
      ConcurrentMap scopeMap = info.getScopedObjects();
      Object object = scopeMap.get($ul_lock);
      // The sentinel marks a scope where creation produced null, so later calls return null
      // without retrying creation.
      if (object == UserScope.NULL_SENTINEL) {
        return null;
      }
      if (object == null) {
        byte thisScopeState = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack stack = scope.enterScope(info);
          DefaultSuggestionController result;
          try {
            result = $ul_createInstance(stack.getCurrentInjector());
          } finally {
            scope.exitScope(stack);
          }
          if (result == null) {
            // putIfAbsent settles a race between threads: if another thread stored first, its
            // stored object wins and this result is discarded.
            object = scopeMap.putIfAbsent($ul_lock, UserScope.NULL_SENTINEL);
          } else {
            object = scopeMap.putIfAbsent($ul_lock, result);
          }
          if (object == null) {
            object = result;
          }
        } finally {
          scopeSet.exitScope(thisScopeState);
        }
      }
      return (DefaultSuggestionController) object;
    } finally {
      // Runs on every path, including the early null return and exceptions.
      info.release();
    }
  }

  public void requestSuggestions(DefaultSuggestionController$DefaultTagSuggestionsListener listener) {
    Preconditions.checkNotNull(listener);
    // For example, the first call queues its listener and fetches; a call after a successful fetch
    // is answered immediately.
    if (this.suggestions == null) {
      this.listeners.add(listener);
      fetchSuggestions();
      return;
    }
    listener.onDefaultTagSuggestions(this.suggestions);
  }

  public void clearListeners() {
    this.listeners.clear();
  }

  public void fetchSuggestions() {
    this.fetcher.fetch(new DefaultSuggestionController$1(this));
  }
}
