/*
 * Offers three routes to one gatekeeper read. The provider's own get passes itself as the
 * injector, the static method reads through any injector, and getProvider wraps that static method
 * in an anonymous Provider bound to a given injector.
 */
package com.facebook.feed.module;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.PrefKey;

import javax.inject.Provider;

/**
 * The "android_tooltip_trigger_manager" gatekeeper, read on every call; unset reads as UNSET.
 */
public class TriState_IsMenuButtonTooltipTriggerManagerEnabledGatekeeperAutoProvider extends AbstractProvider<TriState> {
  /**
   * Built once when the class loads and shared by every read below.
   */
  static final PrefKey GATEKEEPER = GkPrefKeys.forGatekeeper("android_tooltip_trigger_manager");

  @Override
  public TriState get() {
    return isMenuButtonTooltipTriggerManagerEnabled(this);
  }

  public static TriState isMenuButtonTooltipTriggerManagerEnabled(InjectorLike injector) {
    // GatekeeperUtil is resolved through the injector on each call, so no gatekeeper value is kept
    // in this class.
    return GatekeeperUtil.getInstance(injector).getTriState(GATEKEEPER);
  }

  public static Provider<TriState> getProvider(final InjectorLike injector) {
    // The returned provider captures the injector and defers the read until its own get runs.
    return new Provider<TriState>() {
      @Override
      public TriState get() {
        return isMenuButtonTooltipTriggerManagerEnabled(injector);
      }
    };
  }
}
