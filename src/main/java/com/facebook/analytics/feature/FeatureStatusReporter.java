package com.facebook.analytics.feature;

import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;

/**
 * A feature whose on/off state the periodic feature status report includes.
 */
public interface FeatureStatusReporter {

  String getFeatureName();

  boolean isFeatureEnabled();

  /**
   * More about the feature's state, null when there is nothing more.
   */
  @Nullable
  JsonNode getExtras();
}
