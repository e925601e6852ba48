/*
 * Supplies ComposerPrefetchExperiment objects on demand as both a Lazy and a Provider. The
 * constructor looks up the scope-aware injector once, and only when isLazyScoped is true. Each get
 * looks up the scope-unaware injector afresh and passes it to
 * ComposerPrefetchExperiment.getInstance, wrapping that call in a scope only if an injector was
 * kept.
 */
package com.facebook.places.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Gets the shared ComposerPrefetchExperiment when asked, inside the scope captured when lazy-scoped.
 */
public class ComposerPrefetchExperimentProvider implements Lazy<ComposerPrefetchExperiment>, Provider<ComposerPrefetchExperiment> {
  private final InjectorLike injector;
  /**
   * Null exactly when built without lazy scoping. get tests this field to choose its path.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  ComposerPrefetchExperimentProvider(InjectorLike injector, boolean isLazyScoped) {
    this.injector = injector;
    this.scopeAwareInjector = isLazyScoped ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public ComposerPrefetchExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return ComposerPrefetchExperiment.getInstance(unawareInjector);
    }
    // The token from enterScope must go back to exitScope. The finally block does this even when
    // getInstance throws.
    Object token = scopeAwareInjector.enterScope();
    try {
      return ComposerPrefetchExperiment.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(token);
    }
  }
}
