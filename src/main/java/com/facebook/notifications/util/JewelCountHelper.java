/*
 * Copies each entry of a fetched jewel count map into JewelCounters by name. Jewels missing from
 * the map keep their earlier counts.
 */
package com.facebook.notifications.util;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Takes the jewel counts fetched from the server into {@link JewelCounters}.
 */
@Singleton
public class JewelCountHelper {
  private final JewelCounters jewelCounters;

  @Inject
  public JewelCountHelper(JewelCounters jewelCounters) {
    this.jewelCounters = jewelCounters;
  }

  public void updateJewelCounts(Map<String, Integer> counts) {
    for (Map.Entry<String, Integer> count : counts.entrySet()) {
      // Each value is unboxed into setCount's int parameter, so every value must be non-null.
      // setCount stores a negative count as 0.
      jewelCounters.setCount(count.getKey(), count.getValue());
    }
  }
}
