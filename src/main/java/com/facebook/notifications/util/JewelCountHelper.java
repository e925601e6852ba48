package com.facebook.notifications.util;

import com.facebook.auth.privacy.IHaveUserData;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Takes the jewel counts fetched from the server into {@link JewelCounters}; the counts are the
 * viewer's, so they go when the viewer's data is cleared.
 */
@Singleton
public class JewelCountHelper implements IHaveUserData {
  private final JewelCounters jewelCounters;

  @Inject
  public JewelCountHelper(JewelCounters jewelCounters) {
    this.jewelCounters = jewelCounters;
  }

  public void updateJewelCounts(Map<String, Integer> counts) {
    for (Map.Entry<String, Integer> count : counts.entrySet()) {
      jewelCounters.setCount(count.getKey(), count.getValue());
    }
  }

  @Override
  public void clearUserData() {
    for (String jewel : jewelCounters.getCounts().keySet()) {
      jewelCounters.setCount(jewel, 0);
    }
  }
}
