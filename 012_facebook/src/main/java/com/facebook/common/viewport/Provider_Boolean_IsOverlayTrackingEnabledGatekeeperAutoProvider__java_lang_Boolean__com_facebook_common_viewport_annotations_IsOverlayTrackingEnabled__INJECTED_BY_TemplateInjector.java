/*
 * Supplies a Boolean on demand by passing each get() call to
 * Boolean_IsOverlayTrackingEnabledGatekeeperAutoProvider.getOverlayTrackingEnabled. It keeps only
 * the injector it was built with and caches no value, so every get() repeats the lookup and may
 * return a different result each time.
 */
package com.facebook.common.viewport;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsOverlayTrackingEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_common_viewport_annotations_IsOverlayTrackingEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injectorLike;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public final Boolean get() {
    return provideOverlayTrackingEnabled();
  }

  Provider_Boolean_IsOverlayTrackingEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_common_viewport_annotations_IsOverlayTrackingEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = null;
  }

  private Boolean provideOverlayTrackingEnabled() {
    // Each call goes from the held injector through its scope-aware injector to the scope-unaware
    // one, and does so again on every call.
    ScopeUnawareInjector fbInjector = injectorLike.getScopeAwareInjector().getScopeUnawareInjector();

    Boolean autoProviderProduce;

    if (scopeAwareInjector != null) {

      // The token from enterScope goes back to exitScope in the finally block, so the scope is
      // left even if the lookup throws.
      Object $secondEnterScope = scopeAwareInjector.enterScope();

      try {
        autoProviderProduce = Boolean_IsOverlayTrackingEnabledGatekeeperAutoProvider.getOverlayTrackingEnabled(fbInjector);
      } finally {
        scopeAwareInjector.exitScope($secondEnterScope);
      }
    } else {
      autoProviderProduce = Boolean_IsOverlayTrackingEnabledGatekeeperAutoProvider.getOverlayTrackingEnabled(fbInjector);
    }

    return autoProviderProduce;
  }
}
