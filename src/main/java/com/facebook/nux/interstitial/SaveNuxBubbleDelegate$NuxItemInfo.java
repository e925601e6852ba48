package com.facebook.nux.interstitial;

import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;

/**
 * The item a save NUX bubble points at: what it is, where and through which control it can be
 * saved, and whether the viewer has saved it already.
 */
public interface SaveNuxBubbleDelegate$NuxItemInfo {
  @Nullable
  String getItemId();

  @Nullable
  String getItemType();

  @Nullable
  CurationSurface getSurface();

  @Nullable
  CurationMechanism getMechanism();

  @Nullable
  JsonNode getTrackingCodes();

  boolean isSaved();
}
