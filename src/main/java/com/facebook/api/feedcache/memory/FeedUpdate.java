package com.facebook.api.feedcache.memory;

/**
 * One changed model of the feed, under the key that names where it belongs (a unit's cache id,
 * ...). A cache visitor rewrites the model and keeps the key.
 */
public class FeedUpdate {
  private final String key;
  private final Object model;

  public FeedUpdate(String key, Object model) {
    this.key = key;
    this.model = model;
  }

  public String getKey() {
    return key;
  }

  public Object getModel() {
    return model;
  }
}
