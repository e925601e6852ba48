package com.facebook.tagging.conversion;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.PrefKey;

/**
 * Whether the composer's tag-people button shows how many faces may be tagged: the
 * "fbandroid_composer_tagging_badge" gatekeeper, read on every call; unset reads as UNSET.
 */
public class TriState_IsComposerTaggingBadgeEnabledGatekeeperAutoProvider
    extends AbstractProvider<TriState> {
  static final PrefKey GATEKEEPER = GkPrefKeys.forGatekeeper("fbandroid_composer_tagging_badge");

  @Override
  public TriState get() {
    return GatekeeperUtil.getInstance(this).getTriState(GATEKEEPER);
  }
}
