/*
 * Reads the "android_appirater" gatekeeper as a TriState through GatekeeperUtil. The lookup is
 * reachable as an injector provider, through a static method, or through a Provider bound to one
 * injector.
 */
package com.facebook.pages.app;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.PrefKey;

import javax.inject.Provider;

/**
 * The "android_appirater" gatekeeper, read on every call; unset reads as UNSET.
 */
public class TriState_IsAppiraterEnabledGatekeeperAutoProvider extends AbstractProvider<TriState> {
  /**
   * The preference key that GkPrefKeys derives for the gatekeeper name; getInstance reads it.
   */
  static final PrefKey IS_APPIRATER_ENABLED = GkPrefKeys.forGatekeeper("android_appirater");

  @Override
  public TriState get() {
    return getInstance(this);
  }

  public static TriState getInstance(InjectorLike injector) {
    // Nothing is cached here: every call looks up GatekeeperUtil through the injector and reads
    // the key again.
    return GatekeeperUtil.getInstance(injector).getTriState(IS_APPIRATER_ENABLED);
  }

  public static Provider<TriState> getProvider(final InjectorLike injector) {
    return new Provider<TriState>() {
      @Override
      public TriState get() {
        return getInstance(injector);
      }
    };
  }
}
