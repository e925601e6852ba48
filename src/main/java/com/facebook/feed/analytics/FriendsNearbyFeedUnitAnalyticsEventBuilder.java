package com.facebook.feed.analytics;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the client events of the location feed units (friends nearby, nearby friends, friends'
 * locations and the location sharing upsell): their impressions and their hides. They are
 * reported under the news feed module, like the other feed unit events.
 */
@Singleton
public class FriendsNearbyFeedUnitAnalyticsEventBuilder {

  /**
   * The events of the location units. Each is sent under its own name in lower case.
   */
  public enum FriendsNearbyEvent {
    FRIENDS_NEARBY_IMPRESSION,
    FRIENDS_NEARBY_UPSELL_IMPRESSION,
    NEARBY_FRIENDS_IMPRESSION,
    AURA_UPSELL_IMPRESSION,
    FRIENDS_LOCATIONS_FEEDSTORY_ITEM_IMPRESSION;

    public String getEventName() {
      return name().toLowerCase(Locale.US);
    }
  }

  private static final String PARAM_TRACKING = "tracking";

  private static FriendsNearbyFeedUnitAnalyticsEventBuilder sharedInstance;

  @Inject
  public FriendsNearbyFeedUnitAnalyticsEventBuilder() {
  }

  /**
   * The shared instance; with a null injector, whatever was made before (possibly null).
   */
  public static FriendsNearbyFeedUnitAnalyticsEventBuilder getInstance(
      @Nullable InjectorLike injector) {
    synchronized (FriendsNearbyFeedUnitAnalyticsEventBuilder.class) {
      if (sharedInstance == null && injector != null) {
        sharedInstance = new FriendsNearbyFeedUnitAnalyticsEventBuilder();
      }
      return sharedInstance;
    }
  }

  /**
   * An event of a unit or item, with the tracking codes of what was shown.
   */
  public HoneyClientEvent createEvent(FriendsNearbyEvent event, @Nullable JsonNode trackingCodes) {
    return newsFeedEvent(event.getEventName()).addTrackingParameter(trackingCodes);
  }

  /**
   * An event with no unit item behind it (the upsell).
   */
  public HoneyClientEvent createEvent(FriendsNearbyEvent event) {
    return newsFeedEvent(event.getEventName());
  }

  /**
   * The unit was hidden from the feed, or its hide undone.
   */
  public HoneyClientEvent createHideEvent(@Nullable String tracking, boolean isUndo) {
    return newsFeedEvent(isUndo ? "friends_nearby_unhide" : "friends_nearby_hide")
        .addParameter(PARAM_TRACKING, tracking);
  }

  private static HoneyClientEvent newsFeedEvent(String eventName) {
    return new HoneyClientEvent(eventName).setModule(NewsFeedAnalyticsEventBuilder.MODULE_NEWSFEED);
  }
}
