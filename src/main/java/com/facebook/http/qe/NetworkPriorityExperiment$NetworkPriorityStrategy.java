package com.facebook.http.qe;

import java.util.Locale;

/**
 * How network requests are ordered: NONE leaves them in arrival order, BASIC runs higher
 * priority requests first.
 */
public enum NetworkPriorityExperiment$NetworkPriorityStrategy {
  NONE,
  BASIC;

  /**
   * The strategy named by an experiment parameter; NONE for a name it does not know.
   */
  public static NetworkPriorityExperiment$NetworkPriorityStrategy fromString(String name) {
    if (name != null) {
      for (NetworkPriorityExperiment$NetworkPriorityStrategy strategy : values()) {
        if (strategy.name().equals(name.toUpperCase(Locale.US))) {
          return strategy;
        }
      }
    }
    return NONE;
  }
}
