/*
 * A ContinueReadingSpan bound to one story. A click starts a permalink load marker and, for
 * sponsored stories when the billing flag is on, logs a click event. It then opens the story's
 * permalink through SecureContextHelper. The parent is given a null click listener, and this class
 * handles clicks in its own onClick.
 */
package com.facebook.ufiservices.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.util.TriState;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.Assisted;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.ufiservices.annotations.IsContinueReadingBillingEnabled;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Span for Newsfeed stories to open permalink activity.
 */
public class StoryContinueReadingSpan extends ContinueReadingSpan {
  /**
   * May be null; onClick then returns at once.
   */
  private final GraphQLStory story;
  private final SecureContextHelper secureContextHelper;
  private final IFeedIntentBuilder feedIntentBuilder;
  private final PerformanceLogger performanceLogger;
  private final CommonEventsBuilder eventsBuilder;
  private final AnalyticsLogger analyticsLogger;
  /**
   * Read on each click, so the flag value at tap time decides whether the click is billed.
   */
  private final Provider<TriState> billingEnabledProvider;

  @Inject
  public StoryContinueReadingSpan(
      final Context context,
      @Assisted GraphQLStory story,
      SecureContextHelper secureContextHelper,
      IFeedIntentBuilder feedIntentBuilder,
      PerformanceLogger performanceLogger,
      CommonEventsBuilder eventsBuilder,
      AnalyticsLogger analyticsLogger,
      @IsContinueReadingBillingEnabled
      Provider<TriState> billingEnabledProvider) {
    super(context, null);
    this.story = story;
    this.eventsBuilder = eventsBuilder;
    this.analyticsLogger = analyticsLogger;
    this.billingEnabledProvider = billingEnabledProvider;
    this.feedIntentBuilder = feedIntentBuilder;
    this.performanceLogger = performanceLogger;
    this.secureContextHelper = secureContextHelper;
  }

  @Override
  public void onClick(View widget) {
    // With no story, a tap does nothing: no marker is started and no event is logged.
    if (story == null) {
      return;
    }

    // User has tapped on "Continue reading": start the permalink-from-feed marker.
    performanceLogger.startAction("NNF_PermalinkFromFeedLoad");
    // If this story is eligible for continue reading billing, log the event.
    if (billingEnabledProvider.get().asBoolean(false) && story.isSponsored()) {
      // asBoolean(false) treats an unset TriState as off, so the flag must be on and the story
      // sponsored. The event carries the story's tracking data and the native newsfeed module tag.
      HoneyClientEvent event = eventsBuilder.buildClickEvent(true, story.getTracking(),
          AnalyticsTag.MODULE_NATIVE_NEWSFEED);
      analyticsLogger.reportEvent(event);
    }
    // The activity is started with the clicked view's context, not the context given to the
    // constructor.
    Intent perma = feedIntentBuilder.buildPermalinkIntent(story);
    secureContextHelper.startFacebookActivity(perma, widget.getContext());
  }
}
