/*
 * Supplies the overlay tracking gatekeeper flag on demand: each get() fetches it through
 * getGatekeeperValue with the scope-unaware injector taken from the wrapped injector, and this
 * class keeps no copy of the result.
 */
package com.facebook.common.viewport;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsOverlayTrackingEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_common_viewport_annotations_IsOverlayTrackingEnabled__INJECTED_BY_TemplateInjector
    implements Provider<Boolean> {
  private final InjectorLike injectorLike;
  /**
   * When set, the lookup runs inside a scope from this injector; the constructor here leaves it
   * null.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public Boolean get() {
    return provideValue();
  }

  Provider_Boolean_IsOverlayTrackingEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_common_viewport_annotations_IsOverlayTrackingEnabled__INJECTED_BY_TemplateInjector(
      InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = null;
  }
  private Boolean provideValue() {
    InjectorLike injectorLike_ = injectorLike;
    // Resolved on each call rather than in the constructor, so the injector must be usable
    // whenever get() runs.
    ScopeUnawareInjector scopeUnawareInjector_ = injectorLike_.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object scopeUnawareInjector_ScopeUnawareInjector_scope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsOverlayTrackingEnabledGatekeeperAutoProvider.getGatekeeperValue(scopeUnawareInjector_);
      } finally {
        scopeAwareInjector.exitScope(scopeUnawareInjector_ScopeUnawareInjector_scope);
      }
    } else {
      return Boolean_IsOverlayTrackingEnabledGatekeeperAutoProvider.getGatekeeperValue(scopeUnawareInjector_);
    }
  }
}
