/*
 * Supplies the native storefront gatekeeper as a TriState by asking GatekeeperUtil for its value.
 */
package com.facebook.commerce.storefront.module;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.PrefKey;

import javax.inject.Provider;

/**
 * The "android_commerce_storefront" gatekeeper (the one StorefrontGatekeeperSetProvider reports),
 * read on every call; unset reads as UNSET.
 */
public class TriState_IsNativeStorefrontEnabledGatekeeperAutoProvider extends AbstractProvider<TriState> {
  static final PrefKey IS_NATIVE_STOREFRONT_ENABLED =
      GkPrefKeys.forGatekeeper("android_commerce_storefront");

  @Override
  public TriState get() {
    // The provider itself is passed as the InjectorLike, so the lookup goes through it.
    return getInstance(this);
  }

  public static TriState getInstance(InjectorLike injector) {
    return GatekeeperUtil.getInstance(injector).getTriState(IS_NATIVE_STOREFRONT_ENABLED);
  }

  /**
   * For callers that need a javax.inject Provider rather than a value. The returned provider keeps
   * the given injector and looks the gatekeeper up on each get.
   */
  public static Provider<TriState> getProvider(final InjectorLike injector) {
    return new Provider<TriState>() {
      @Override
      public TriState get() {
        return getInstance(injector);
      }
    };
  }
}
