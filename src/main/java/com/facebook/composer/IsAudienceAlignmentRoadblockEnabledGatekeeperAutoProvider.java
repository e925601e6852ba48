package com.facebook.composer;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.PrefKey;

/**
 * Whether the composer stops a post whose audience does not match the viewer's usual one (the
 * audience alignment roadblock), as its gatekeeper says.
 */
public class IsAudienceAlignmentRoadblockEnabledGatekeeperAutoProvider extends AbstractProvider<TriState> {
  static final PrefKey AUDIENCE_ALIGNMENT_ROADBLOCK_GK =
      GkPrefKeys.forGatekeeper("android_composer_audience_alignment_roadblock");

  @Override
  public TriState get() {
    return getInstance(this);
  }

  public static TriState getInstance(InjectorLike injector) {
    return GatekeeperUtil.getInstance(injector).getTriState(AUDIENCE_ALIGNMENT_ROADBLOCK_GK);
  }
}
