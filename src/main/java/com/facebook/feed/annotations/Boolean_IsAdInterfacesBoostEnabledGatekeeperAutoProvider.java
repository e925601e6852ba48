package com.facebook.feed.annotations;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The "android_ad_interfaces_boost_post" gatekeeper (whether boosting a page post goes through the
 * ad interfaces screens), read on every call; unset counts as false.
 */
public class Boolean_IsAdInterfacesBoostEnabledGatekeeperAutoProvider
    extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return getInstance(this);
  }

  public static Boolean getInstance(InjectorLike injector) {
    return Boolean.valueOf(GatekeeperUtil.getInstance(injector)
        .isEnabled(GkPrefKeys.forGatekeeper("android_ad_interfaces_boost_post"), false));
  }

  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    return new Provider<Boolean>() {
      @Override
      public Boolean get() {
        return getInstance(injector);
      }
    };
  }
}
