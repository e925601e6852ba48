/*
 * Supplies the TriState of one gatekeeper named in FriendingPromotionGatekeeperSetProvider, asking
 * GatekeeperUtil for it on each call and keeping no value here.
 */
package com.facebook.friending.common.promotion;

import com.facebook.common.util.TriState;
import com.facebook.friending.common.promotion.gating.FriendingPromotionGatekeeperSetProvider;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Whether search promotes face-to-face friending in its null state, as a TriState read from
 * GatekeeperUtil on every get().
 */
public class TriState_IsF2fSearchPromoEnabledGatekeeperAutoProvider extends AbstractProvider<TriState> {
  @Override
  public final TriState get() {
    // This provider is itself the injector handed to getInstance.
    return getInstance(this);
  }

  public static TriState getInstance(InjectorLike injector) {
    return GatekeeperUtil.getInstance(injector)
        .getTriState(FriendingPromotionGatekeeperSetProvider.isF2fSearchPromoEnabledGatekeeper);
  }

  public static Provider<TriState> getProvider(final InjectorLike injector) {
    // The returned provider keeps the injector and reads the gatekeeper again on every get.
    return new Provider<TriState>() {
      @Override
      public TriState get() {
        return getInstance(injector);
      }
    };
  }
}
