package com.facebook.photos.gating;

/** Auto-generated factory class. */
public class Provider_TriState_ShouldShowPostpostBadgeGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_photos_gating_ShouldShowPostpostBadge__INJECTED_BY_TemplateInjector
  implements javax.inject.Provider<com.facebook.common.util.TriState> {
  private final com.facebook.inject.InjectorLike injectorLike;

  /**
   * isLazy is accepted for the generated call shape; nothing is cached either way, and each get()
   * reads the gatekeeper again through the injector.
   */
  Provider_TriState_ShouldShowPostpostBadgeGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_photos_gating_ShouldShowPostpostBadge__INJECTED_BY_TemplateInjector(
      com.facebook.inject.InjectorLike injectorLike, boolean isLazy) {
    this.injectorLike = injectorLike;
  }

  @Override
  public com.facebook.common.util.TriState get() {
    return com.facebook.photos.gating.TriState_ShouldShowPostpostBadgeGatekeeperAutoProvider
        .getShouldShowPostpostBadge(this.injectorLike.getInjector().getScopeUnawareInjector());
  }
}
