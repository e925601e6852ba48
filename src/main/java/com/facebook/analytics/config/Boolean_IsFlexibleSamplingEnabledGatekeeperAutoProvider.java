/*
 * Reads the flexible sampling gatekeeper through GatekeeperUtil, passing false as the value for an
 * unset gatekeeper. The instance get(), the static getInstance and the lazy Provider all go
 * through that one read.
 */
package com.facebook.analytics.config;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The flexible sampling gatekeeper, off while unset.
 */
public class Boolean_IsFlexibleSamplingEnabledGatekeeperAutoProvider extends AbstractProvider<Boolean> {

  @Override
  public Boolean get() {
    return getInstance(this);
  }

  public static Boolean getInstance(InjectorLike injector) {
    // The preference key is derived from the name constant in AnalyticsConfigModule, so renaming
    // that constant changes which stored value is read.
    return GatekeeperUtil.getInstance(injector).isEnabled(
        GkPrefKeys.forGatekeeper(AnalyticsConfigModule.FLEXIBLE_SAMPLING_GATEKEEPER), false);
  }

  /**
   * Reads the gatekeeper anew on every get().
   */
  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    // The anonymous provider captures the injector, so the injector must stay usable for as long
    // as the provider is held.
    return new Provider<Boolean>() {
      @Override
      public Boolean get() {
        return getInstance(injector);
      }
    };
  }
}
