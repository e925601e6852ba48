/*
 * Resolves the DivebarControllerDelegate lazily. The constructor captures the injector, its
 * scope-aware injector and the current scope bits. The first get() re-enters that scope, builds
 * the delegate and caches it, and every later call returns the cached object.
 */
package com.facebook.divebar;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DivebarControllerDelegate__com_facebook_divebar_DivebarControllerDelegate__INJECTED_BY_TemplateInjector implements Lazy<DivebarControllerDelegate> {
  /**
   * Scope bits current at construction; resolution re-enters them, so the delegate is built in the
   * creating scope rather than the caller's.
   */
  private final byte scopeFlags;
  /**
   * Volatile marker for double-checked locking: null means the delegate is already resolved.
   */
  private @Nullable volatile ScopeAwareInjector scopeInjector;
  private final InjectorLike injector;
  private DivebarControllerDelegate instance;

  public Lazy_DivebarControllerDelegate__com_facebook_divebar_DivebarControllerDelegate__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
    this.scopeInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeFlags = ScopeSet.get().getScope();
  }

  @Override
  public final DivebarControllerDelegate get() {
    return resolveDelegate();
  }

  private DivebarControllerDelegate resolveDelegate() {
    if (scopeInjector != null) {
      synchronized (this) {
        // Re-checked under the lock, so two threads racing on the first get() build only one
        // delegate.
        if (scopeInjector != null) {
          ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = scopeInjector;
          ScopeSet oldScope = ScopeSet.get();
          byte oldScopeBits = oldScope.enterScope(scopeFlags);
          Object oldContext = scopeAwareInjector.enterScope();
          try {
            instance = DivebarControllerDelegate.getInstance(unawareInjector);
            // Cleared only after getInstance returns; if it throws, the marker stays set and the
            // next get() retries.
            scopeInjector = null;
          } finally {
            // Scopes are exited in the reverse order of entry.
            scopeAwareInjector.exitScope(oldContext);
            oldScope.exitScope(oldScopeBits);
          }
        }
      }
    }
    return instance;
  }

}
