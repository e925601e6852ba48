/*
 * Maps a feed list type to the analytics tag of the story render context it belongs to. Any list
 * name without a case gets AnalyticsTag.UNKNOWN. Instances hold no state, and getInstance builds a
 * new one on every call without using the injector.
 */
package com.facebook.feed.analytics;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Utility methods related to analytics.
 */
public class AnalyticsHelper {
  private static AnalyticsHelper create(InjectorLike injector) {
    return new AnalyticsHelper();
  }

  @Inject
  public AnalyticsHelper() {
  }

  public static AnalyticsHelper getInstance(InjectorLike injector) {
    return create(injector);
  }

  /**
   * Several lists share one tag: the four group lists all give GROUP's tag and both timeline lists
   * give TIMELINE's, so GROUPS_PINNED returns StoryRenderContext.GROUP.analyticModule.
   */
  public static AnalyticsTag getAnalyticsTag(FeedListType feedListType) {
    switch (feedListType.getFeedListName()) {
      case PERMALINK:
        return StoryRenderContext.PERMALINK.analyticModule;
      case FEED:
        return StoryRenderContext.NEWSFEED.analyticModule;
      case EVENTS:
        return StoryRenderContext.EVENT.analyticModule;
      case GROUPS:
      case GROUPS_PINNED:
      case GROUPS_PENDING:
      case GROUPS_REPORTED:
        return StoryRenderContext.GROUP.analyticModule;
      case MY_TIMELINE:
      case OTHER_PERSON_TIMELINE:
        return StoryRenderContext.TIMELINE.analyticModule;
      case SEARCH:
        return StoryRenderContext.SEARCH.analyticModule;
      default:
        return AnalyticsTag.UNKNOWN;
    }
  }
}
