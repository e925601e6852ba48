package com.facebook.events.logging;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs what the viewer does on an event's permalink: sharing it, sending it as a message,
 * messaging its guests, and opening its group, inviter, location and tickets. Every event names
 * the event id; the action source and ref say where the viewer acted and came from.
 */
public class EventEventLogger {
  private static final String MODULE = "event_permalink";

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public EventEventLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static EventEventLogger getInstance(InjectorLike injector) {
    return new EventEventLogger(DefaultAnalyticsLogger.getInstance(injector));
  }

  /**
   * The analytics data of a screen showing one event.
   */
  public static Map<String, Object> createEventData(@Nullable Object eventId) {
    return eventId == null
        ? ImmutableMap.<String, Object>of()
        : ImmutableMap.<String, Object>of("event_id", eventId);
  }

  public void logShare(String eventId, String mechanism) {
    report(event("event_share", eventId).addParameter("mechanism", mechanism));
  }

  public void logSendAsMessage(
      String eventId, boolean messengerInstalled, @Nullable String messengerVersion) {
    report(event("event_send_as_message", eventId)
        .addParameter("messenger_installed", messengerInstalled)
        .addParameter("messenger_version", messengerVersion));
  }

  public void logMessageGuestsClick(String eventId) {
    report(event("event_message_guests_click", eventId));
  }

  public void logGroupClicked(String eventId, int actionSource, int actionRef, String groupId) {
    report(withSource(event("event_group_click", eventId), actionSource, actionRef)
        .addParameter("group_id", groupId));
  }

  public void logInviterClicked(String eventId, int actionSource, int actionRef) {
    report(withSource(event("event_inviter_click", eventId), actionSource, actionRef));
  }

  /**
   * @param action what was done with the location, e.g. "event_location_summary_open_maps"
   */
  public void logLocationAction(String action, String eventId, int actionSource, int actionRef) {
    report(withSource(event(action, eventId), actionSource, actionRef));
  }

  public void logTicketClick(
      String ticketUrl, @Nullable String eventId, int ticketCount, int actionSource) {
    report(event("event_ticket_click", eventId)
        .addParameter("ticket_url", ticketUrl)
        .addParameter("ticket_count", ticketCount)
        .addParameter("action_source", actionSource));
  }

  private static HoneyClientEvent event(String name, @Nullable String eventId) {
    return new HoneyClientEvent(name).setModule(MODULE).addParameter("event_id", eventId);
  }

  private static HoneyClientEvent withSource(
      HoneyClientEvent event, int actionSource, int actionRef) {
    return event.addParameter("action_source", actionSource)
        .addParameter("action_ref", actionRef);
  }

  private void report(HoneyClientEvent event) {
    analyticsLogger.reportEvent(event);
  }
}
