package com.facebook.feed.nux;

import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.nux.NuxBubbleManager;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The NUX bubbles of feed stories (save, place tips, ...): one at a time across the feed, each
 * offered to its delegate for the feed's story-loaded trigger, the trigger the feed NUX bubble
 * controllers answer.
 */
@Singleton
public class FeedNuxBubbleManager extends NuxBubbleManager {
  private static FeedNuxBubbleManager sInstance;

  @Inject
  public FeedNuxBubbleManager() {
    super(new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_LOADED));
  }

  public static synchronized FeedNuxBubbleManager getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new FeedNuxBubbleManager();
    }
    return sInstance;
  }
}
