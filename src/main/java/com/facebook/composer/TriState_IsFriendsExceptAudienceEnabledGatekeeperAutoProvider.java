/*
 * Reads one gatekeeper as a TriState through GatekeeperUtil. get() passes this provider itself as
 * the injector, create() does the read for any injector, and getProvider() wraps an injector in a
 * Provider that calls create() on each get().
 */
package com.facebook.composer;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.PrefKey;

import javax.inject.Provider;

/**
 * Whether the composer offers the "friends except" audience: the "android_composer_friends_except_audience" gatekeeper, read on every call; unset
 * reads as UNSET.
 */
public class TriState_IsFriendsExceptAudienceEnabledGatekeeperAutoProvider extends AbstractProvider<TriState> {
  static final PrefKey GATEKEEPER = GkPrefKeys.forGatekeeper("android_composer_friends_except_audience");

  @Override
  public TriState get() {
    return create(this);
  }

  /**
   * Both get() and the Provider from getProvider() end here, so any change to how the gatekeeper
   * is read belongs in this method.
   */
  public static TriState create(InjectorLike injector) {
    return GatekeeperUtil.getInstance(injector).getTriState(GATEKEEPER);
  }

  public static Provider<TriState> getProvider(InjectorLike injector) {
    return new Provider_TriState_IsFriendsExceptAudienceEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_composer_gating_IsFriendsExceptAudienceEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
