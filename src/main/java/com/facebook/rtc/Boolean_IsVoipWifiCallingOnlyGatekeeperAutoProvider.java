/*
 * Supplies one Boolean flag through dependency injection. get() passes this provider to the static
 * getInstance as the injector, and getInstance looks up GatekeeperUtil and boxes its answer for
 * the "voip_wifi_calling_only" key.
 */
package com.facebook.rtc;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The "voip_wifi_calling_only" gatekeeper, read on every call; unset counts as false.
 */
public class Boolean_IsVoipWifiCallingOnlyGatekeeperAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return getInstance(this);
  }

  /**
   * Static, so code that holds only an injector can read the flag without making a provider first.
   */
  public static Boolean getInstance(InjectorLike injector) {
    return Boolean.valueOf(GatekeeperUtil.getInstance(injector)
        .isEnabled(GkPrefKeys.forGatekeeper("voip_wifi_calling_only"), false));
  }

  /**
   * Builds a Provider around the injector and returns it; no value is read here.
   */
  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return new Provider_Boolean_IsVoipWifiCallingOnlyGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_IsVoipWifiCallingOnly__INJECTED_BY_TemplateInjector(injector, false);
  }
}
