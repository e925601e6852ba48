/*
 * Keeps one process-wide manager whose preferred feed type is fixed to the news feed.
 */
package com.facebook.feed.data.typemanager;

import com.facebook.api.feed.FeedType;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The feed type the app opens on and keeps a long-lived loader for.
 */
@Singleton
public class PreferredFeedTypeManager {
  private static volatile PreferredFeedTypeManager instance;

  private final FeedType preferredFeedType = FeedType.NEWS_FEED;

  @Inject
  public PreferredFeedTypeManager() {
  }

  /**
   * The injector is unused; the volatile field and the second check under the lock give every
   * caller the one fully built instance, even when first calls race.
   */
  public static PreferredFeedTypeManager getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (PreferredFeedTypeManager.class) {
        if (instance == null) {
          instance = new PreferredFeedTypeManager();
        }
      }
    }
    return instance;
  }

  public FeedType getPreferredFeedType() {
    return preferredFeedType;
  }
}
