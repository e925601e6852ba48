/*
 * Decides whether QuickCam video is enabled from two inputs, FbSharedPreferences and CameraUtil,
 * which are combined in ComposeModule.isQuickCamVideoEnabled. The instance path gets both inputs
 * from this provider and the static path gets them from a given injector. Both paths pass the
 * preferences first and CameraUtil second.
 */
package com.facebook.orca.compose;

import com.facebook.common.quickcam.CameraUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Provider;

public final class Boolean_IsQuickCamVideoEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  /**
   * Entry point for instance use that returns the Boolean from provideIsQuickCamVideoEnabled as an
   * Object.
   */
  @Override
  public Object createInstance() {
      return provideIsQuickCamVideoEnabled();
  }

  private static Boolean resolveIsQuickCamVideoEnabled(InjectorLike injector) {
    return ComposeModule.isQuickCamVideoEnabled((FbSharedPreferences) injector.getInstance(FbSharedPreferences.class), (CameraUtil) CameraUtil.getInstance(injector));
  }

  public Boolean provideIsQuickCamVideoEnabled() {
    return ComposeModule.isQuickCamVideoEnabled((FbSharedPreferences) getInstance(FbSharedPreferences.class), (CameraUtil) CameraUtil.getInstance(this));
  }

  public static Boolean getIsQuickCamVideoEnabled(InjectorLike injector) {
      return resolveIsQuickCamVideoEnabled(injector);
  }

  /**
   * Hands out a Provider bound to the injector rather than resolving the two inputs here.
   */
  public static Provider<Boolean> getIsQuickCamVideoEnabledProvider(InjectorLike injector) {
    return (Provider) new Provider_Boolean_IsQuickCamVideoEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsQuickCamVideoEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
