/*
 * Defines the preference keys for the viewport and sponsored impression ID counters under a shared
 * prefix. It reports both keys as privacy-critical to clear, and once cleared the controller reads
 * 0 and reseeds each counter randomly.
 */
package com.facebook.feed.logging;

import com.facebook.prefs.shared.IHavePrivacyCriticalKeysToClear;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class FeedUnitImpressionPrefKeys implements IHavePrivacyCriticalKeysToClear {
  private static final PrefKey prefixKey = SharedPrefKeys.ROOT.extend("imp/");

  public static final PrefKey viewportKey = prefixKey.extend("viewport");
  public static final PrefKey sponsoredKey = prefixKey.extend("sponsored");

  @Inject
  public FeedUnitImpressionPrefKeys() {
  }

  @Override
  public ImmutableSet<PrefKey> getPrivacyCriticalKeysToClear() {
    return ImmutableSet.of(viewportKey, sponsoredKey);
  }
}
