package com.facebook.friending.common.promotion.gating;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.gk.GkPrefKeys;
import com.facebook.prefs.shared.PrefKey;
import com.google.common.collect.ImmutableSet;

/**
 * Names the gatekeepers of the friending promotions, so that they are fetched from the server,
 * and holds the keys their TriState providers read.
 */
public class FriendingPromotionGatekeeperSetProvider implements GatekeeperSetProvider {
  static final String IS_F2F_SEARCH_PROMO_ENABLED = "friending_f2f_search_promo";

  public static final PrefKey isF2fSearchPromoEnabledGatekeeper =
      GkPrefKeys.forGatekeeper(IS_F2F_SEARCH_PROMO_ENABLED);

  public static FriendingPromotionGatekeeperSetProvider getInstance() {
    return new FriendingPromotionGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(IS_F2F_SEARCH_PROMO_ENABLED);
  }
}
