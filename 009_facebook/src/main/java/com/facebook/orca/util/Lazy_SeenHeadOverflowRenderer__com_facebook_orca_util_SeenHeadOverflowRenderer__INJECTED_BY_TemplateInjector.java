/*
 * Defers building a SeenHeadOverflowRenderer until get() is first called, then returns that same
 * instance on every later call. The constructor records the injector's scope-aware injector and
 * the current scope id. resolve later re-enters those scopes around creation, so the object is
 * built within the scopes captured at construction rather than whatever the calling thread is in.
 */
package com.facebook.orca.util;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_SeenHeadOverflowRenderer__com_facebook_orca_util_SeenHeadOverflowRenderer__INJECTED_BY_TemplateInjector implements Lazy<com.facebook.orca.util.SeenHeadOverflowRenderer> {
  private final InjectorLike injector;
  private  SeenHeadOverflowRenderer instance;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte scopeId;

  @Override
  public SeenHeadOverflowRenderer get() {
    return resolve();
  }

  
  public Lazy_SeenHeadOverflowRenderer__com_facebook_orca_util_SeenHeadOverflowRenderer__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getScope();
  }

  // Creates the instance once, inside the scopes captured at construction.
  private com.facebook.orca.util.SeenHeadOverflowRenderer resolve() {
    // The flag is checked once without the lock and again inside it, so only one thread creates
    // the instance. If getInstance throws, the flag stays set and the next get retries.
    if (scopeAwareInjector != null) {
      synchronized(this) {
        if (scopeAwareInjector != null) {
          final ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
          final ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          final ScopeSet scopeSet = ScopeSet.get();
          final byte oldScopeState = scopeSet.enterScope(scopeId);
          final Object scopeState = scopeAwareInjector.enterScope();
          try {
            instance =  SeenHeadOverflowRenderer.getInstance(injector);
            // Cleared only after instance is assigned, so this volatile write makes the instance
            // visible to threads that later read the flag as null.
            this.scopeAwareInjector = null;
          } finally {
            // Scopes are left in the reverse of the order they were entered, even when creation
            // throws.
            scopeAwareInjector.exitScope(scopeState);
            scopeSet.exitScope(oldScopeState);
          }
        }
      }
    }
    return instance;
  }

}
