/*
 * Logs share-related interactions as HoneyClientEvents through the InteractionLogger. Each method
 * builds an event with a fixed name, adds the tracking string and the story, viewer and
 * share-provider values, and logs it at once. The methods differ only in the event name.
 * getInstance creates a new instance on every call.
 */
package com.facebook.feed.analytics;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class NewsfeedAnalyticsLogger {

  private final InteractionLogger interactionLogger;

  @Inject
  public NewsfeedAnalyticsLogger(
      InteractionLogger interactionLogger) {
    this.interactionLogger = interactionLogger;
  }

  private static NewsfeedAnalyticsLogger create(InjectorLike injector) {
    return new NewsfeedAnalyticsLogger(
        InteractionLogger.getInstance(injector));
  }

  public static NewsfeedAnalyticsLogger getInstance(InjectorLike injector) {
    return create(injector);
  }

  /**
   * The parameter keys differ from the argument names: viewerId is sent as user_id and
   * shareProviderType as shareable_id. The same mapping holds in the other three methods.
   */
  public void logShareClicked(String trackingString, String storyId, String viewerId, String shareProviderType) {
    HoneyClientEvent event = new HoneyClientEvent("share_clicked")
        .setTrackingString(trackingString)
        .addParameter("story_id", storyId)
        .addParameter("user_id", viewerId)
        .addParameter("shareable_id", shareProviderType);

    interactionLogger.logEvent(event);
  }

  /**
   * Same parameters as logShareClicked, under the event name share_menu_cancel.
   */
  public void logShareMenuCancel(String trackingString, String storyId, String viewerId, String shareProviderType) {
    HoneyClientEvent event = new HoneyClientEvent("share_menu_cancel")
        .setTrackingString(trackingString)
        .addParameter("story_id", storyId)
        .addParameter("user_id", viewerId)
        .addParameter("shareable_id", shareProviderType);

    interactionLogger.logEvent(event);
  }

  /**
   * Same parameters, under share_menu_clicked.
   */
  public void logShareMenuClicked(String trackingString, String storyId, String viewerId, String shareProviderType) {
    HoneyClientEvent event = new HoneyClientEvent("share_menu_clicked")
        .setTrackingString(trackingString)
        .addParameter("story_id", storyId)
        .addParameter("user_id", viewerId)
        .addParameter("shareable_id", shareProviderType);

    interactionLogger.logEvent(event);
  }

  /**
   * Same parameters, under send_as_message_clicked.
   */
  public void logSendAsMessageClicked(String trackingString, String storyId, String viewerId, String shareProviderType) {
    HoneyClientEvent event = new HoneyClientEvent("send_as_message_clicked")
        .setTrackingString(trackingString)
        .addParameter("story_id", storyId)
        .addParameter("user_id", viewerId)
        .addParameter("shareable_id", shareProviderType);

    interactionLogger.logEvent(event);
  }
}
