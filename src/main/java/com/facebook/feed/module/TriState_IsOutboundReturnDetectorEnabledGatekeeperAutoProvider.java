/*
 * Offers three routes to one gatekeeper read: the instance get passing itself as injector, the
 * static reader, and getProvider, whose anonymous Provider calls the static reader with the
 * injector it was given.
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
 * The "android_outbound_return_detector" gatekeeper, read on every call; unset reads as UNSET.
 */
public class TriState_IsOutboundReturnDetectorEnabledGatekeeperAutoProvider extends AbstractProvider<TriState> {
  /**
   * Created at class load and shared by every call in this class.
   */
  static final PrefKey GATEKEEPER = GkPrefKeys.forGatekeeper("android_outbound_return_detector");

  @Override
  public TriState get() {
    return isOutboundReturnDetectorEnabled(this);
  }

  public static TriState isOutboundReturnDetectorEnabled(InjectorLike injector) {
    // GatekeeperUtil is looked up through the injector on each call; no gatekeeper value is kept
    // here.
    return GatekeeperUtil.getInstance(injector).getTriState(GATEKEEPER);
  }

  public static Provider<TriState> getProvider(final InjectorLike injector) {
    return new Provider<TriState>() {
      @Override
      public TriState get() {
        return isOutboundReturnDetectorEnabled(injector);
      }
    };
  }
}
