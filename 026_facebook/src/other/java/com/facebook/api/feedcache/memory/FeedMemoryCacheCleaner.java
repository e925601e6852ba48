/*
 * Holds the injected FeedMemoryCache, and through the IHaveUserData hook passes every
 * clearUserData call to that cache's clear method.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.auth.privacy.IHaveUserData;

import javax.inject.Inject;

/**
 * Clears the FeedMemoryCache when user data is cleared
 *
 */
public class FeedMemoryCacheCleaner implements IHaveUserData {
  private final FeedMemoryCache cache;

  @Inject
  public FeedMemoryCacheCleaner(FeedMemoryCache cache) {
    this.cache = cache;
  }

  @Override
  public void clearUserData() {
    cache.clear();
  }
}
