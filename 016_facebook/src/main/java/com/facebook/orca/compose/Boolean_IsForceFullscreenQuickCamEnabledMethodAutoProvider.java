/*
 * Decides the force-fullscreen QuickCam flag from the Android WindowManager alone, which is passed
 * to ComposeModule.isForceFullscreenQuickCamEnabled. The WindowManager comes from
 * WindowManagerMethodAutoProvider, through this provider inside get and through the supplied
 * injector in the static getter. No result is stored, so every call asks again.
 */
package com.facebook.orca.compose;

import android.view.WindowManager;

import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsForceFullscreenQuickCamEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
      return provideIsForceFullscreenQuickCamEnabled();
  }

  private static Boolean resolveIsForceFullscreenQuickCamEnabled(InjectorLike injector) {
    return ComposeModule.isForceFullscreenQuickCamEnabled(WindowManagerMethodAutoProvider.getWindowManager(injector));
  }

  public Boolean provideIsForceFullscreenQuickCamEnabled() {
    return ComposeModule.isForceFullscreenQuickCamEnabled(WindowManagerMethodAutoProvider.getWindowManager(this));
  }

  public static Boolean getIsForceFullscreenQuickCamEnabled(InjectorLike injector) {
      return resolveIsForceFullscreenQuickCamEnabled(injector);
  }

  /**
   * Returns a Provider built over the injector. Unlike getIsForceFullscreenQuickCamEnabled, this
   * method computes no Boolean itself.
   */
  public static Provider<Boolean> getIsForceFullscreenQuickCamEnabledProvider(InjectorLike injector) {
    return (Provider) new Provider_Boolean_IsForceFullscreenQuickCamEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsForceFullscreenQuickCamEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
