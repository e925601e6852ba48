/*
 * Holds per-Android-context state as a map whose values are created on first read from each key's
 * initial value. getInstance finds or creates one instance per context and stores it in that
 * context's property bag. When the context has no bag, it falls back to one shared unscoped
 * instance.
 */
package com.facebook.feed.rows.core.persistence;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Inject;

@ContextScoped
public class ContextStateMap {
  private final Map<Object, Object> state = Maps.newHashMap();

  @Inject
  public ContextStateMap() {
  }

  /**
   * Entries are looked up by key.getKey(), so keys with equal inner keys share one entry. A stored
   * null counts as missing. For example, the first get(k) stores and returns k.getInitialValue(),
   * and later calls return that same object.
   */
  public <T> T get(ContextStateKey<T> key) {
    Object value = state.get(key.getKey());
    if (value == null) {
      value = key.getInitialValue();
      state.put(key.getKey(), value);
    }
    return (T) value;
  }

  // Key under which the instance is stored in the context's property bag; also used as lock.
  private static volatile Object sScopeKey;
  // Instance used when the context has no property bag.
  private static ContextStateMap sUnscopedInstance;

  private static ContextStateMap createInstance(InjectorLike injectorLike) {
    return new ContextStateMap();
  }

  public static ContextStateMap getInstance(InjectorLike injectorLike) {
    // The lock object is created with double-checked locking, and volatile makes the new object
    // visible to other threads.
    if (sScopeKey == null) {
      synchronized (ContextStateMap.class) {
        if (sScopeKey == null) {
          sScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte savedScopes = scopeSet.enterScope((byte) 8);
    ContextStateMap instance;
    try {
      Context androidComponentContext = injectorLike.getInjectorThreadStack().getContext();
      if (androidComponentContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag scope = injectorLike.getInstance(ContextScope.class).getPropertyBag(androidComponentContext);
      // Holding the shared lock makes look-up and insert one step, so two threads cannot each
      // create an instance for the same bag.
      synchronized (sScopeKey) {
        if (scope != null) {
          instance = (ContextStateMap) scope.getProperty(sScopeKey);
        } else {
          instance = ContextStateMap.sUnscopedInstance;
        }
        if (instance == null) {
          instance = createInstance(injectorLike);
          if (scope != null) {
            scope.setProperty(sScopeKey, instance);
          } else {
            ContextStateMap.sUnscopedInstance = instance;
          }
        }
      }
    } finally {
      scopeSet.exitScope(savedScopes);
    }
    return instance;
  }
}
