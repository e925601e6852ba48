/*
 * Hands one Boolean flag to the injector. get() passes itself as the injector to getInstance,
 * which asks GatekeeperUtil about the key that GkPrefKeys.forGatekeeper builds from
 * "voip_audio_mode_in_call_android".
 */
package com.facebook.rtc;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The "voip_audio_mode_in_call_android" gatekeeper, read on every call; unset counts as false.
 */
public class Boolean_VoipAudioModeInCallGatekeeperAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return getInstance(this);
  }

  /**
   * Static, so a caller holding only an injector can read the flag without a provider instance.
   */
  public static Boolean getInstance(InjectorLike injector) {
    return Boolean.valueOf(GatekeeperUtil.getInstance(injector)
        .isEnabled(GkPrefKeys.forGatekeeper("voip_audio_mode_in_call_android"), false));
  }

  /**
   * Returns a Provider bound to the injector instead of a value; nothing is read here.
   */
  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return new Provider_Boolean_VoipAudioModeInCallGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipAudioModeInCall__INJECTED_BY_TemplateInjector(injector, false);
  }
}
