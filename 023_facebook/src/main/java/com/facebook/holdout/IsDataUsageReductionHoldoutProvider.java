/*
 * Answers whether the data usage reduction holdout applies by reading the gatekeeper's stored
 * preference and negating it; get() delegates to isHoldout(), so injected values and direct calls
 * agree.
 */
package com.facebook.holdout;

import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

import javax.inject.Inject;

/**
 * Provides whether the data usage reduction holdout applies, i.e. whether the
 * android_data_usage_reduction gatekeeper is set false.
 */
public class IsDataUsageReductionHoldoutProvider extends AbstractProvider<Boolean> {

  private final FbSharedPreferences prefs;

  private static final PrefKey dataUsageReductionKey =
      GkPrefKeys.forGatekeeper("android_data_usage_reduction");

  @Inject public IsDataUsageReductionHoldoutProvider(FbSharedPreferences prefs) {
    this.prefs = prefs;
  }

  public Boolean isHoldout() {
    // The default of true makes an unset gatekeeper yield false, meaning no holdout; only a stored
    // false makes this return true.
    return !this.prefs.getBoolean(dataUsageReductionKey, true);
  }

  @Override
  public Boolean get() {
    return isHoldout();
  }
}
