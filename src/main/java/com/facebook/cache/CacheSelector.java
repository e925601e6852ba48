package com.facebook.cache;

/**
 * Names the disk cache an image goes to (the main image cache, or the profile thumbnails one).
 */
public class CacheSelector {
  private final String name;

  public CacheSelector(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
