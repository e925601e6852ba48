/*
 * Holds per-context state objects keyed by string and creates each one the first time it is
 * requested, using its ContextStateKey. get finds or creates the instance for the injector's
 * context under a shared lock. It stores the instance in the context's property bag or, when the
 * context has none, in one static fallback shared by all such contexts. Entity states are tracked
 * in two parallel lists whose entries at the same index pair a cache id with the state key it
 * owns. invalidate and clear use these lists to drop those states.
 */
package com.facebook.feed.rows.core.persistence;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.graphql.model.CacheableEntity;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ContextScoped
/**
 * Context-scoped map of state values, created lazily from their keys. State that is
 * associated with a cache id can be invalidated together with that cache id.
 */
public class ContextStateMap {

  private static ContextStateMap create() {
    return new ContextStateMap();
  }

  /**
   * Monitor guarding instance creation; also the key of the instance in the
   * context's property bag.
   */
  private static volatile Object lock;

  /**
   * Instance used when the context has no property bag.
   */
  private static ContextStateMap fallbackInstance = null;

  private final Map<String, Object> stateValues = Maps.newHashMap();

  /**
   * Same length and order as stateKeys; one cache id can appear many times, once per state key
   * created for it.
   */
  private List<String> cacheIds = Lists.newArrayList();

  private List<String> stateKeys = Lists.newArrayList();

  @Inject
  public ContextStateMap() {
  }

  public static ContextStateMap get(InjectorLike injector) {
    // Double-checked creation of the monitor; volatile lets the unsynchronized null check see a
    // fully published object.
    if (lock == null) {
      synchronized(ContextStateMap.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }

    ScopeSet scopeTypes = ScopeSet.get();
    // The previous scope state is restored in finally, even when provisioning throws.
    byte oldScopeState = scopeTypes.enterScope((byte) 8);
    try {
      Context ctx = injector.getInjector().getContext();
      // Without a context there is no property bag to look in, so provisioning fails.
      if (ctx == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag contextData = ContextScope.getPropertyBag(ctx);

      ContextStateMap instance = null;
      // Lookup and creation happen under the same lock, so two threads on one context end up
      // sharing one instance.
      synchronized (lock) {
        if (contextData != null) {
          instance = (ContextStateMap) contextData.getProperty(lock);
        } else {
          instance = fallbackInstance;
        }
        if (instance == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // Creation runs inside the context scope, which is exited even if creation throws.
          contextScope.enterScope(ctx, injectorThreadStack);
          try {
            injectorThreadStack.getCurrentInjector();
            instance = create();
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (contextData != null) {
            contextData.setProperty(lock, instance);
          } else {
            fallbackInstance = instance;
          }
        }
      }
      return instance;
    } finally {
      scopeTypes.exitScope(oldScopeState);
    }
  }

  public final <T> T getState(ContextStateKey<T> key) {
    T state = (T) stateValues.get(key.getKey());
    // A key that is missing, or mapped to null, gets a fresh initial state; states made here are
    // not tied to any cache id.
    if (state == null) {
      state = key.createInitialState();
      stateValues.put(key.getKey(), state);
    }
    return state;
  }

  /**
   * Also records the entity's cacheId so that the state is removed when that
   * cacheId is invalidated.
   */
  public final <T> T getStateForEntity(ContextStateKey<T> key, CacheableEntity entity) {
    T state = (T) stateValues.get(key.getKey());
    // The cache id is recorded only when this call creates the state, so a state first created by
    // getState stays untied to the entity.
    if (state == null) {
      state = key.createInitialState();
      stateValues.put(key.getKey(), state);
      cacheIds.add(entity.getCacheId());
      stateKeys.add(key.getKey());
    }
    return state;
  }

  /**
   * Invalidates all the states of these cacheIds.
   */
  public final void invalidate(List<String> cacheIds) {
    Iterator<String> cacheIdsIterator = this.cacheIds.iterator();
    Iterator<String> stateKeysIterator = this.stateKeys.iterator();
    // Both iterators advance together, which keeps the pairs aligned. Example: cacheIds [a, b, a]
    // and stateKeys [k1, k2, k3] with invalidate([a]) removes k1 and k3, leaving [b] and [k2].
    while (cacheIdsIterator.hasNext()) {
      String cacheId = cacheIdsIterator.next();
      String stateKey = stateKeysIterator.next();
      if (cacheIds.contains(cacheId)) {
        cacheIdsIterator.remove();
        stateKeysIterator.remove();
        stateValues.remove(stateKey);
      }
    }
  }

  /**
   * Clears all the entity specific states.
   */
  public final void clear() {
    // Only states registered through getStateForEntity are removed; states from getState remain.
    for (String stateKey : stateKeys) {
      stateValues.remove(stateKey);
    }
    cacheIds = Lists.newArrayList();
    stateKeys = Lists.newArrayList();
  }

}
