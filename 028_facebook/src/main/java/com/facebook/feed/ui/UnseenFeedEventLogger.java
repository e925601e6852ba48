/*
 * Builds analytics events about the unseen-feed flow and hands each one to the injected
 * AnalyticsLogger. The flow covers the pill being shown, pending or hidden, stories being fetched
 * or added, dedups, and failed automatic tail fetches. Every public log method gets a tagged event
 * from createEvent, adds its own parameters, and reports it at once. The Clock is read only for
 * the dedup events' timing fields. One shared instance comes from getInstance, which builds it at
 * most once under a class lock and inside singleton scope.
 */
package com.facebook.feed.ui;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.data.FetchRequestState;
import com.facebook.api.feedcache.db.ViewportImpression;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.feed.logging.FeedUnitImpression;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnseenFeedEventLogger {
  /**
   * Each constant's toString returns its lowercase name, and that name is sent as the fetch_type
   * parameter value by logMainFeedFetchDedup.
   */
  public static enum FetchType {
    HEAD("head"),
    TAIL("tail"),
    INITIAL_UNSEEN("initial_unseen");

    private final String mName;

    private FetchType(String name) {
      mName = name;
    }

    @Override
    public final String toString() {
      return mName;
    }
  }

  private final Clock clock;
  private final AnalyticsLogger analyticsLogger;

  @Inject
  public UnseenFeedEventLogger(AnalyticsLogger analyticsLogger, Clock clock) {
    this.analyticsLogger = analyticsLogger;
    this.clock = clock;
  }

  public final void logPillShown() {
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) createEvent("feed_unseen_feed_pill_shown"));
  }

  public final void logPillPending() {
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) createEvent("feed_unseen_feed_pill_pending"));
  }

  public final void logEndOfUnseenFeedReached(int numStories) {
    HoneyClientEvent event = createEvent("feed_end_of_unseen_feed_reached");
    event.addParameter("num_stories", numStories);
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
  }

  public final void logResetToTop() {
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) createEvent("feed_reset_unseen_feed_reach_top"));
  }

  public final void logStoryPillTapped() {
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) createEvent("feed_unseen_story_pill_tapped"));
  }

  public final void logStoriesFetched(int numStories, boolean initial, boolean coldStart) {
    HoneyClientEvent event = createEvent("feed_unseen_feed_stories_fetched");
    event.addParameter("num_stories", numStories);
    event.addParameter("is_initial", initial);
    event.addParameter("is_cold_start", coldStart);
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
  }

  public final void logStoriesAdded(int numStories, boolean relevant) {
    HoneyClientEvent event = createEvent("feed_unseen_feed_stories_added");
    event.addParameter("num_stories", numStories);
    event.addParameter("is_initial", relevant);
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
  }

  public final void logScrollFarPillHidden() {
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) createEvent("feed_hide_unseen_feed_pill_scroll_far"));
  }

  /**
   * The number of remaining stories is sent under the key count, not num_stories.
   */
  public final void logPillHiddenOutOfStories(int numStories) {
    HoneyClientEvent event = createEvent("feed_hide_unseen_feed_pill_out_of_stories");
    event.addParameter("count", numStories);
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
  }

  /**
   * checkArgument throws IllegalArgumentException before any event is built if the impression's
   * unit is not a FeedUnit. story_id is added only for GraphQLStory units. time_since_seen is the
   * clock's now minus the impression timestamp, so now 10,000 and timestamp 7,500 give 2,500 in
   * the Clock's units.
   */
  public final void logImpressionDedup(FeedUnitImpression impression) {
    Preconditions.checkArgument(impression.getFeedUnit() instanceof FeedUnit);
    HoneyClientEvent event = createEvent("feed_unseen_feed_vpv_dedup");
    if (impression.getFeedUnit() instanceof GraphQLStory) {
      event.addParameter("story_id", ((GraphQLStory) impression.getFeedUnit()).getId());
    }
    event.addParameter("cache_id", ((FeedUnit) impression.getFeedUnit()).getCacheId());
    event.addParameter("time_since_seen", clock.now() - impression.getTimestamp());
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
  }

  /**
   * Shares the event name with logImpressionDedup but fills cache_id from the impression's story
   * id and never adds story_id.
   */
  public final void logViewportImpressionDedup(ViewportImpression impression) {
    HoneyClientEvent event = createEvent("feed_unseen_feed_vpv_dedup");
    event.addParameter("cache_id", impression.getStoryId());
    event.addParameter("time_since_seen", clock.now() - impression.getTimeMs());
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
  }

  /**
   * checkNotNull throws NullPointerException when the edge has no unit. Unlike the impression
   * dedups, this records the absolute current time, not an elapsed time.
   */
  public final void logMainFeedDedup(FeedEdge feedEdge) {
    Preconditions.checkNotNull(feedEdge.getFeedUnit());
    HoneyClientEvent event = createEvent("feed_unseen_feed_main_feed_dedup");
    FeedUnit feedUnit = feedEdge.getFeedUnit();
    if (feedUnit instanceof GraphQLStory) {
      event.addParameter("story_id", ((GraphQLStory) feedUnit).getId());
    }
    event.addParameter("cache_id", feedUnit.getCacheId());
    event.addParameter("timestamp", clock.now());
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
  }

  public final void logMainFeedFetchDedup(int numStories, FetchType type) {
    HoneyClientEvent event = createEvent("feed_unseen_feed_main_feed_fetch_dedup");
    event.addParameter("count", numStories);
    event.addParameter("fetch_type", type.toString());
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
  }

  public final void logAutoTailFetchFailed(FetchRequestState fetchRequestState) {
    HoneyClientEvent event = createEvent("feed_unseen_feed_auto_tail_fetch_failed");
    // The request state is sent as its toString text.
    event.addParameter("fetch_request_state", fetchRequestState.toString());
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
  }

  /**
   * This is the single place where the tag is set, so every event from this class carries
   * MODULE_NATIVE_NEWSFEED.
   */
  private static HoneyClientEvent createEvent(String name) {
    return new HoneyClientEvent(name).setAnalyticsTag(AnalyticsTag.MODULE_NATIVE_NEWSFEED);
  }

  /**
   * volatile, so a thread that sees a non-null value on the unlocked first check in getInstance
   * also sees a fully built object.
   */
  private static volatile UnseenFeedEventLogger instance = null;

  /**
   * Double-checked locking: only the first caller with a non-null injector creates the instance.
   * While nothing has been created, a null injector yields null. Creation runs inside
   * SingletonScope against the application injector. The nested finally blocks leave that scope
   * and restore the saved scope state even if construction throws.
   */
  public static UnseenFeedEventLogger getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (UnseenFeedEventLogger.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedState = scopeSet.getScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedState);
          }
        }
      }
    }
    return instance;
  }

  /**
   * Resolves the analytics logger and the system clock from the given injector and passes them to
   * the constructor.
   */
  private static UnseenFeedEventLogger createInstance(InjectorLike injector) {
    return new UnseenFeedEventLogger((AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector));
  }

}
