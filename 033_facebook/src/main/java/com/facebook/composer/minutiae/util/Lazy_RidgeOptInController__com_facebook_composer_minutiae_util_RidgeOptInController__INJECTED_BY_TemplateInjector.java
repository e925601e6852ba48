/*
 * Defers building a RidgeOptInController until the first get(), then returns that same instance on
 * every later call. The constructor records the current scope set id. get() re-enters that scope
 * and the injector's scope around the build, then restores both. A non-null scopeAwareInjector
 * means the instance has not been built yet.
 */
package com.facebook.composer.minutiae.util;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_RidgeOptInController__com_facebook_composer_minutiae_util_RidgeOptInController__INJECTED_BY_TemplateInjector
  implements Lazy<RidgeOptInController> {

  @Override
  public RidgeOptInController getValue() { return get(); }

  // The ScopeAwareInjector used to look up the deps for this root object, or
  // null if the deps have been looked up already.
  @Nullable private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte scopeSetId;
  private final InjectorLike injector;

  // This decouples instantiation of the object from usage.  The instance
  // will be null until get() is called.
  private RidgeOptInController instance;

  public Lazy_RidgeOptInController__com_facebook_composer_minutiae_util_RidgeOptInController__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    scopeSetId = com.facebook.inject.ScopeSet.get().getScope();
  }

  public RidgeOptInController get() {
    // Double-checked locking: the volatile field is cleared only after instance is assigned, so a
    // thread that reads null also sees the built instance.
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = com.facebook.inject.ScopeSet.get();
          byte historicalScopeSetId = scopeSet.enterScope(scopeSetId);
          Object opaqueMemo = scopeAwareInjector.enterScope();
          try {
            instance =
              com.facebook.composer.minutiae.util.RidgeOptInController.fromInjector(
                scopeUnawareInjector);
            // Cleared only on success; if fromInjector throws, the field stays set and the next
            // get() tries again.
            this.scopeAwareInjector = null;
          } finally {
            // Runs whether or not the build throws, and unwinds the two scopes in the reverse
            // order of entry.
            scopeAwareInjector.exitScope(opaqueMemo);
            scopeSet.exitScope(historicalScopeSetId);
          }
        }
      }
    }
    return instance;
  }
}
