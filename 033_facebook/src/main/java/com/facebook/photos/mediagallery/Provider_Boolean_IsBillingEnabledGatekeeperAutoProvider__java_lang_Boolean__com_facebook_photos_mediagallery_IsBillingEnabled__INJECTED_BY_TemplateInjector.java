/*
 * Serves as a Provider<Boolean> whose get() delegates to getIsBillingEnabled, which fetches the
 * value through Boolean_IsBillingEnabledGatekeeperAutoProvider.getInstance using the injector's
 * scope-unaware injector. When constructed scope-aware, each lookup is wrapped in an
 * enterScope/exitScope pair.
 */
package com.facebook.photos.mediagallery;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsBillingEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_photos_mediagallery_IsBillingEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public Boolean get() {
    return getIsBillingEnabled();
  }

  Provider_Boolean_IsBillingEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_photos_mediagallery_IsBillingEnabled__INJECTED_BY_TemplateInjector(
      InjectorLike injectorLike,
      boolean isScopeAware) {
    this.injectorLike = injectorLike;
    if (isScopeAware) {
      // The scope-aware injector is captured once here; leaving it null makes every lookup skip
      // scope handling entirely.
      this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public Boolean getIsBillingEnabled() {
    ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
    if (this.scopeAwareInjector != null) {
      // The token returned by enterScope must be handed back to exitScope to restore the prior
      // scope.
      Object current = this.scopeAwareInjector.enterScope();
      try {
        return Boolean_IsBillingEnabledGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
      } finally {
        this.scopeAwareInjector.exitScope(current);
      }
    }
    else {
      return Boolean_IsBillingEnabledGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
    }
  }

}
