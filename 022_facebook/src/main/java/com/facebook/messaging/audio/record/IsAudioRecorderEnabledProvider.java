/*
 * A Boolean provider that repeats the enabled-flag lookup on every get() and keeps no cached
 * result. The lookup always runs on the scope-unaware injector. If a scope-aware injector was
 * requested, the lookup runs between enterScope and exitScope.
 */
package com.facebook.messaging.audio.record;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class IsAudioRecorderEnabledProvider implements Provider<Boolean> {

  private final @Nullable ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injector;

  @Override
  public Boolean get() {
    return resolve();
  }

  /**
   * The scope-aware injector is fetched once here; null turns off scope handling in resolve().
   */
  IsAudioRecorderEnabledProvider(InjectorLike injector, boolean useScopeAwareInjector) {
    this.injector = injector;
    this.scopeAwareInjector =
        useScopeAwareInjector ? this.injector.getInjector().getScopeAwareInjector() : null;
  }

  public Boolean resolve() {
    final ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
    final Object scope;
    if (this.scopeAwareInjector != null) {
      scope = this.scopeAwareInjector.enterScope();
    } else {
      scope = null;
    }
    // exitScope is in finally so the scope entered above is closed even when the lookup throws.
    try {
      return Boolean_IsAudioRecorderEnabledMethodAutoProvider.getInstance(unscopedInjector);
    } finally {
      if (this.scopeAwareInjector != null) {
        this.scopeAwareInjector.exitScope(scope);
      }
    }
  }
}
