/*
 * Collects field values for a DiscoveryFeedUnitPartial, either through chained setters or by
 * copying an existing partial, then passes itself from build to the DiscoveryFeedUnitPartial
 * constructor, which reads these package-private fields directly. The type is fixed to the
 * discovery object type and story visibility starts as VISIBLE.
 */
package com.facebook.api.feedcache.db;

import com.facebook.graphql.model.HideableUnit$StoryVisibility;

import java.util.Map;

public class DiscoveryFeedUnitPartial$Builder {
  String type = DiscoveryFeedUnitPartial.objectType;
  String cacheId;
  long fetchTimeMs;
  int visibleHeight;
  HideableUnit$StoryVisibility storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
  int impressionsLogged;
  Map<String, Boolean> profilesSaved;

  public DiscoveryFeedUnitPartial$Builder setImpressionsLogged(int value) {
    impressionsLogged = value;
    return this;
  }

  public DiscoveryFeedUnitPartial$Builder setCacheId(String value) {
    cacheId = value;
    return this;
  }

  public DiscoveryFeedUnitPartial$Builder setFetchTimeMs(long value) {
    fetchTimeMs = value;
    return this;
  }

  public DiscoveryFeedUnitPartial$Builder setProfilesSaved(Map<String, Boolean> value) {
    profilesSaved = value;
    return this;
  }

  /**
   * Copies every field except type, which stays the discovery type, and the last negative feedback
   * action, which this builder has no field for; visible height and story visibility have no
   * setter, so copying is the only way to set them.
   */
  public DiscoveryFeedUnitPartial$Builder copyFrom(DiscoveryFeedUnitPartial discoveryFeedUnitCacheItem) {
    cacheId = discoveryFeedUnitCacheItem.getCacheId();
    fetchTimeMs = discoveryFeedUnitCacheItem.getFetchTimeMs();
    storyVisibility = discoveryFeedUnitCacheItem.getStoryVisibility();
    visibleHeight = discoveryFeedUnitCacheItem.getVisibleHeight();
    profilesSaved = discoveryFeedUnitCacheItem.getProfilesSaved();
    impressionsLogged = discoveryFeedUnitCacheItem.getImpressionsLogged();
    return this;
  }

  public DiscoveryFeedUnitPartial build() {
    return new DiscoveryFeedUnitPartial(this);
  }
}
