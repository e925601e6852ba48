/*
 * Provider of the wifi-only autoplay gatekeeper value that asks getWifiOnly again with the held
 * injector on every get, so callers see the value at call time and nothing is cached here.
 */
package com.facebook.video.settings;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Reads the wifi-only autoplay gatekeeper again on every get.
 */
public class Provider_Boolean_IsVideoDefaultAutoplaySettingWifiOnlyGatekeeperAutoProvider__java_lang_Boolean__com_facebook_video_settings_IsVideoDefaultAutoplaySettingWifiOnly__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;

  public Provider_Boolean_IsVideoDefaultAutoplaySettingWifiOnlyGatekeeperAutoProvider__java_lang_Boolean__com_facebook_video_settings_IsVideoDefaultAutoplaySettingWifiOnly__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Boolean get() {
    // Each call goes back through the injector; no result is kept between calls.
    return Boolean_IsVideoDefaultAutoplaySettingWifiOnlyGatekeeperAutoProvider.getWifiOnly(injector);
  }
}
