/*
 * Caches one instance per Context for an unscoped provider. get() reads the current context from
 * the ContextScope and marks ContextScoped as entered on the thread's ScopeStack. It then looks
 * for the value in the nearest PropertyBag in the context chain, with this provider as the key,
 * and builds and stores a value on a miss. If the chain has no PropertyBag but does have an
 * Application, one instance held in a field is shared. With no current context, or with neither
 * kind in the chain, get() throws ProvisioningException. Below application level, Singleton and
 * ThreadLocalScoped are restricted on the stack before entering.
 */
package com.facebook.inject;

import android.app.Application;
import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.ContextUtils;
import com.google.common.collect.ImmutableSet;

import java.lang.annotation.Annotation;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * A provider for objects which are cached for a given Context.
 */
public class ContextScopedProvider<T> implements Provider<T> {
  /**
   * The scopes restricted whenever the current context is not the Application itself.
   */
  private static final ImmutableSet<Class<? extends Annotation>> scopeAnnotations =
      ImmutableSet.of(Singleton.class, ThreadLocalScoped.class);
  private final Provider<T> unscopedProvider;
  private final ContextScope contextScope;
  /**
   * Shared by every context whose chain lacks a PropertyBag; read and written only under this
   * provider's lock.
   */
  private T instance; // Used when the context chain has no PropertyBag

  public ContextScopedProvider(ContextScope contextScope, Provider<T> unscopedProvider) {
    this.contextScope = contextScope;
    this.unscopedProvider = unscopedProvider;
  }

  @Override
  public T get() {
    ScopeStack stack = ScopeStack.get();
    Context context = contextScope.getContext();
    // Checked before any ScopeStack change, so this failure leaves the stack untouched.
    if (context == null) {
      throw new ProvisioningException(
          "Called context scoped provider outside of context scope");
    }

    // Restrict Singleton and thread-local scopes when not at application level
    if (!(context instanceof Application)) {
      // Called before enterScope and outside the try, so the finally below only exits
      // ContextScoped.
      stack.restrictScopes(scopeAnnotations, ContextScoped.class);
    }
    stack.enterScope(ContextScoped.class);

    try {
      PropertyBag propertyBag = ContextUtils.findContextOfType(context, PropertyBag.class);
      if (propertyBag != null) {
        // Locking on this provider makes the read and the store one step, so two threads with the
        // same bag cannot both build a value; the unscoped get() runs under the lock.
        synchronized (this) {
          // This provider object is the property key, so each ContextScopedProvider gets its own
          // slot in every bag.
          T result = (T) propertyBag.getProperty(this);
          // A null stored value counts as missing, so an unscoped provider that returns null is
          // called again on every get().
          if (result == null) {
            result = unscopedProvider.get();
            propertyBag.setProperty(this, result);
          }
          return result;
        }
      } else if (ContextUtils.findContextOfType(context, Application.class) == null) {
        throw new ProvisioningException("Context chain contains neither an Application nor a"
              + " context which implements PropertyBag");
      } else {
        synchronized (this) {
          // Same rule as the bag path: a null instance is rebuilt on the next call.
          if (instance == null) {
            instance = unscopedProvider.get();
          }
          return instance;
        }
      }
    } finally {
      // Runs on every exit, including a ProvisioningException thrown inside the try.
      stack.exitScope(ContextScoped.class);
    }
  }
}
