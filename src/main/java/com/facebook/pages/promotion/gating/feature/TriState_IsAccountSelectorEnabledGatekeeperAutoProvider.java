package com.facebook.pages.promotion.gating.feature;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;

/**
 * Whether the promotion view offers a choice of ad account: the
 * boosted_post_android_account_selector gatekeeper of PagesPromotionGatekeeperSetProvider, read
 * on every call; unset reads as UNSET.
 */
public class TriState_IsAccountSelectorEnabledGatekeeperAutoProvider
    extends AbstractProvider<TriState> {
  @Override
  public TriState get() {
    return GatekeeperUtil.getInstance(this)
        .getTriState(GkPrefKeys.forGatekeeper("boosted_post_android_account_selector"));
  }
}
