/*
 * Turns a page-like click into a UfiEvents.PageLikeClickedEvent that is posted on the feed event
 * bus. The event is tagged with the analytics tag that AnalyticsHelper derives from the caller's
 * feed list type.
 */
package com.facebook.feed.environment;

import com.facebook.feed.analytics.AnalyticsHelper;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.feed.util.event.UfiEvents;

import javax.inject.Inject;

public class CanLikePageImpl {
  private final FeedEventBus eventBus;

  private static CanLikePageImpl createInstance(InjectorLike injector) {
    return new CanLikePageImpl(FeedEventBus.getInstance(injector));
  }

  @Inject
  public CanLikePageImpl(
      FeedEventBus eventBus) {
    this.eventBus = eventBus;
  }

  /**
   * Each call builds a fresh instance around the injector's FeedEventBus, so no instance is cached
   * here.
   */
  public static CanLikePageImpl getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public final void postPageLikeClicked(String pageId, String pageName, String trackingCodes, FeedListType feedListType) {
    // The feed list type is turned into an analytics tag at post time, so the same page can be
    // tagged differently per list.
    eventBus.post(new UfiEvents.PageLikeClickedEvent(
        pageId, pageName, trackingCodes, AnalyticsHelper.getAnalyticsTag(feedListType)));
  }
}
