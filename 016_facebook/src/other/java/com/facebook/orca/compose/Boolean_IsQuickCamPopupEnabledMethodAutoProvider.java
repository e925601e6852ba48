/*
 * Decides whether the QuickCam popup is enabled by passing FbSharedPreferences to
 * ComposeModule.isQuickCamPopupEnabled, either through this provider's own lookup or through a
 * supplied injector.
 */
package com.facebook.orca.compose;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Provider;

public final class Boolean_IsQuickCamPopupEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  /**
   * Declared to return Object, but the value is always the Boolean from
   * provideIsQuickCamPopupEnabled.
   */
  @Override
  public Object createInstance() {
      return provideIsQuickCamPopupEnabled();
  }

  private static Boolean resolveIsQuickCamPopupEnabled(InjectorLike injector) {
    return ComposeModule.isQuickCamPopupEnabled((FbSharedPreferences) injector.getInstance(FbSharedPreferences.class));
  }

  public Boolean provideIsQuickCamPopupEnabled() {
    return ComposeModule.isQuickCamPopupEnabled((FbSharedPreferences) getInstance(FbSharedPreferences.class));
  }

  public static Boolean getIsQuickCamPopupEnabled(InjectorLike injector) {
      return resolveIsQuickCamPopupEnabled(injector);
  }

  /**
   * Returns a Provider wrapper over the injector, not a Boolean, and this method itself calls no
   * ComposeModule check.
   */
  public static Provider<Boolean> getIsQuickCamPopupEnabledProvider(InjectorLike injector) {
    return (Provider) new Provider_Boolean_IsQuickCamPopupEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsQuickCamPopupEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
