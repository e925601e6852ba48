/*
 * Builds each analytics event from a name plus the session id and surface name, adds the unit id
 * and type for unit events, and hands it to the analytics logger. One instance is kept per
 * application injector and rebuilt when a different one is passed. Null surfaces, unit types and
 * actions are sent as null parameters rather than failing.
 */
package com.facebook.reaction.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reports what happens to reaction requests and their units: a request sent, failed or answered
 * with nothing usable, and attachments that could not be shown. The event names follow the method
 * names; the code names no others.
 */
@Singleton
public class ReactionAnalyticsLogger {
  private static ReactionAnalyticsLogger sInstance;
  private static InjectorLike sInstanceInjector;

  private final AnalyticsLogger analyticsLogger;

  /**
   * Caches one logger per application injector. A call with a different application injector
   * replaces the cached logger, so the cache holds only the latest.
   */
  public static ReactionAnalyticsLogger getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (ReactionAnalyticsLogger.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new ReactionAnalyticsLogger(
            AnalyticsLoggerMethodAutoProvider.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Inject
  public ReactionAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public void logRequestSent(String sessionId, ReactionTriggerInputTriggerData.Surface surface) {
    report(newEvent("reaction_request_sent", sessionId, surface));
  }

  public void logRequestFailure(
      String sessionId, ReactionTriggerInputTriggerData.Surface surface, Throwable throwable) {
    // String.valueOf turns a null throwable into the text "null" instead of throwing; otherwise it
    // records the throwable's toString.
    report(newEvent("reaction_request_failure", sessionId, surface)
        .addParameter("error", String.valueOf(throwable)));
  }

  /**
   * An answer that came back but cannot be shown; the reason is e.g. "NO_UNITS_RETURNED".
   */
  public void logInvalidResponse(
      String sessionId, ReactionTriggerInputTriggerData.Surface surface, String reason) {
    report(newEvent("reaction_invalid_response", sessionId, surface)
        .addParameter("reason", reason));
  }

  /**
   * Takes the surface before the session id, unlike the other methods. returnedSessionId is sent
   * as given, null included, beside the session id.
   */
  public void logSessionIdMismatch(
      ReactionTriggerInputTriggerData.Surface surface,
      String sessionId,
      @Nullable String returnedSessionId) {
    report(newEvent("reaction_session_id_mismatch", sessionId, surface)
        .addParameter("returned_session_id", returnedSessionId));
  }

  /**
   * Logged per unit, so the event holds unit_id and unit_type besides the session fields.
   */
  public void logInvalidAttachment(
      String sessionId,
      ReactionTriggerInputTriggerData.Surface surface,
      String unitId,
      GraphQLReactionUnitType unitType) {
    report(newUnitEvent("reaction_invalid_attachment", sessionId, surface, unitId, unitType));
  }

  public void logInvalidatedAppAd(
      String sessionId,
      ReactionTriggerInputTriggerData.Surface surface,
      String unitId,
      GraphQLReactionUnitType unitType) {
    report(newUnitEvent("reaction_invalidated_app_ad", sessionId, surface, unitId, unitType));
  }

  /** The user scrolled through a unit's attachments. */
  public void logUnitScrolled(
      String sessionId,
      ReactionTriggerInputTriggerData.Surface surface,
      String unitId,
      GraphQLReactionUnitType unitType) {
    report(newUnitEvent("reaction_unit_scrolled", sessionId, surface, unitId, unitType));
  }

  /** More attachments of a unit were loaded, e.g. on an inner scroll. */
  public void logAttachmentsLoaded(
      String sessionId,
      ReactionTriggerInputTriggerData.Surface surface,
      String unitId,
      GraphQLReactionUnitType unitType,
      ReactionAnalytics.AttachmentLoadAction action,
      int loadedCount,
      int shownCount) {
    // The action is sent by its enum name. loaded_count and shown_count pass through unchanged, so
    // their meaning rests on the caller: the profile adapter passes the edges received and the
    // total profiles shown.
    report(newUnitEvent("reaction_attachments_loaded", sessionId, surface, unitId, unitType)
        .addParameter("action", action == null ? null : action.name())
        .addParameter("loaded_count", loadedCount)
        .addParameter("shown_count", shownCount));
  }

  private static HoneyClientEvent newEvent(
      String name, String sessionId, ReactionTriggerInputTriggerData.Surface surface) {
    // Every event starts here: the name, plus reaction_session_id and the surface's enum name, or
    // null when no surface is given.
    return new HoneyClientEvent(name)
        .addParameter("reaction_session_id", sessionId)
        .addParameter("surface", surface == null ? null : surface.name());
  }

  private static HoneyClientEvent newUnitEvent(
      String name,
      String sessionId,
      ReactionTriggerInputTriggerData.Surface surface,
      String unitId,
      GraphQLReactionUnitType unitType) {
    // Unit events extend the base event with unit_id and the unit type's enum name, null when the
    // type is null.
    return newEvent(name, sessionId, surface)
        .addParameter("unit_id", unitId)
        .addParameter("unit_type", unitType == null ? null : unitType.name());
  }

  /**
   * All events leave through this one call to the analytics logger.
   */
  private void report(HoneyClientEvent event) {
    analyticsLogger.reportEvent(event);
  }
}
