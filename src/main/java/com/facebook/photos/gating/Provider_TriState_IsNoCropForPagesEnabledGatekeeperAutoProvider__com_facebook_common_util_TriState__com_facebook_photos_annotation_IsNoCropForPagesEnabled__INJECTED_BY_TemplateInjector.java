/*
 * Gives injected code the TriState qualified by IsNoCropForPagesEnabled through
 * javax.inject.Provider. get() calls provide(), which gets the scope-unaware injector of the held
 * InjectorLike. It then returns what
 * TriState_IsNoCropForPagesEnabledGatekeeperAutoProvider.fromInjector produces for that injector,
 * with no change to it.
 */
package com.facebook.photos.gating;

/** Auto-generated factory class. */
public class Provider_TriState_IsNoCropForPagesEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_photos_annotation_IsNoCropForPagesEnabled__INJECTED_BY_TemplateInjector
  implements javax.inject.Provider<com.facebook.common.util.TriState> {
  /**
   * The provider's one piece of state, set once by the constructor and read on each call.
   */
  private final com.facebook.inject.InjectorLike injectorLike;

  @javax.annotation.Nullable
  private final com.facebook.inject.ScopeAwareInjector scopeAwareInjector;

  @Override
  public com.facebook.common.util.TriState get() {
    // Each call makes a fresh lookup through provide(). Two calls may return different values if
    // the source changes between them.
    return provide();
  }

  /**
   * scopeAwareInjector is always null here, so provide() always takes the unscoped branch.
   */
  Provider_TriState_IsNoCropForPagesEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_photos_annotation_IsNoCropForPagesEnabled__INJECTED_BY_TemplateInjector(
      com.facebook.inject.InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    scopeAwareInjector = null;
  }

  /**
   * Nothing is cached; each get() reads the gatekeeper again through the injector.
   */
  private com.facebook.common.util.TriState provide() {
    com.facebook.common.util.TriState ret;
    com.facebook.inject.ScopeUnawareInjector injector;
    // The result of fromInjector is returned as is; no null check or default is applied here.
    injector = this.injectorLike.getInjector().getScopeUnawareInjector();

    if (scopeAwareInjector != null) {
      java.lang.Object __internal__ = null;
      __internal__ = this.scopeAwareInjector.enterScope();
      try {
        ret = com.facebook.photos.gating.TriState_IsNoCropForPagesEnabledGatekeeperAutoProvider.fromInjector(injector);
      } finally {
        this.scopeAwareInjector.exitScope(__internal__);
      }
    } else {
      ret = com.facebook.photos.gating.TriState_IsNoCropForPagesEnabledGatekeeperAutoProvider.fromInjector(injector);
    }
    return ret;
  }
}
