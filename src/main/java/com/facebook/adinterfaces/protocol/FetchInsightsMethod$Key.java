package com.facebook.adinterfaces.protocol;

/**
 * Task key of the insights fetch of a boosted post.
 */
public enum FetchInsightsMethod$Key {
  FETCH_INSIGHTS
}
