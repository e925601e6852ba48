package com.facebook.feed.rows.abtest;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The story format design update gatekeeper, read on every call; unset counts as false.
 */
public class Boolean_IsInVeyronStoryFormatDesignUpdateGatekeeperAutoProvider
    extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return getInstance(this);
  }

  public static Boolean getInstance(InjectorLike injector) {
    return Boolean.valueOf(GatekeeperUtil.getInstance(injector)
        .isEnabled(GkPrefKeys.forGatekeeper("feed_veyron_story_format_design_update"), false));
  }
}
