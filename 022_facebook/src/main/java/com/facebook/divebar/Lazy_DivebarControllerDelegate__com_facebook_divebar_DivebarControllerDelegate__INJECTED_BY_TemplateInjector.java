/*
 * Defers creating the DivebarControllerDelegate until the first get(), then returns that same
 * instance on every call. The constructor records the caller's ScopeSet scope and the scope-aware
 * injector. getDelegate re-enters both around DivebarControllerDelegate.getInstance, so the
 * delegate is built in the scope that was current at construction, not at first use.
 */
package com.facebook.divebar;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DivebarControllerDelegate__com_facebook_divebar_DivebarControllerDelegate__INJECTED_BY_TemplateInjector implements Lazy<DivebarControllerDelegate> {
  private final InjectorLike injector;
  private final byte scopeSetKey;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private DivebarControllerDelegate delegate;

  @Override
  public DivebarControllerDelegate get() {
    return getDelegate();
  }


  public Lazy_DivebarControllerDelegate__com_facebook_divebar_DivebarControllerDelegate__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeSetKey = ScopeSet.get().getScope();
  }


  public DivebarControllerDelegate getDelegate() {
    if (scopeAwareInjector != null) {
      synchronized (this) {
        // Checked again under the lock so that two threads racing past the first check create the
        // delegate only once.
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScopes = scopeSet.enterScope(scopeSetKey);
          Object previousScope = scopeAwareInjector.enterScope();
          try {
            delegate = DivebarControllerDelegate.getInstance(unawareInjector);
            // Cleared only after getInstance returns; if creation throws, the field stays set and
            // the next get() tries again.
            this.scopeAwareInjector = null;
          } finally {
            // Both scopes are left in reverse order of entry, inside finally so a failed creation
            // does not leave them entered.
            scopeAwareInjector.exitScope(previousScope);

            scopeSet.exitScope(previousScopes);
          }
        }
      }
    }
    return delegate;
  }
}
