package com.facebook.analytics.logger;

import android.app.Activity;

import com.facebook.analytics.tagging.AnalyticsActivity;
import com.facebook.analytics.tagging.AnalyticsTag;

import javax.annotation.Nullable;

/**
 * Makes the "click" event of a tap in an activity.
 */
public class ClickEventCreator {

  public static final String CLICK_EVENT = "click";

  private ClickEventCreator() {
  }

  /**
   * The event's module is the activity's analytics tag when it has one.
   *
   * @param objectType what kind of thing was clicked, or null
   * @param objectId the clicked thing's id, or null
   * @param trackingString the tracking string of the clicked content, or null
   */
  public static HoneyClientEvent createClickEvent(
      @Nullable Activity activity,
      @Nullable String objectType,
      @Nullable String objectId,
      @Nullable String trackingString) {
    HoneyClientEvent event = new HoneyClientEvent(CLICK_EVENT)
        .setObjectType(objectType)
        .setObjectId(objectId)
        .setTrackingString(trackingString);
    if (activity instanceof AnalyticsActivity) {
      AnalyticsTag tag = ((AnalyticsActivity) activity).getAnalyticsTag();
      event.setAnalyticsTag(tag);
    }
    return event;
  }
}
