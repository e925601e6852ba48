/*
 * Builds and sends analytics events for YouTube player actions such as start, pause, seek,
 * completion and fullscreen changes. Each public method creates an event of its own type and hands
 * it to logEvent with the same parameter list. logEvent adds nine fixed parameters, then device
 * info, tracking codes and a module tag. It writes the payload to the debug log and then reports
 * it to the analytics logger. Missing tracking codes trigger a soft error report, but the event is
 * still sent without them.
 */
package com.facebook.video.engine;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.util.AnalyticsDeviceUtils;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.analytics.VideoAnalytics.VideoAnalyticsAttributes;
import com.facebook.video.analytics.VideoAnalytics.YouTubeAnalyticsAttributes;
import com.facebook.video.analytics.VideoAnalytics.YouTubeAnalyticsEvents;
import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class YouTubeLoggingUtils {
  /**
   * Shared instance, built once by getInstance under the class lock.
   */
  private static YouTubeLoggingUtils instance;

  private static YouTubeLoggingUtils createInstance(InjectorLike injector) {
    return new YouTubeLoggingUtils(DefaultAnalyticsLogger.getInstance(injector), AnalyticsDeviceUtils.getInstance(injector), FbErrorReporterImpl.getInstance(injector));
  }

  /**
   * A null injector returns the current instance, possibly null. The first call with an injector
   * creates it inside both singleton scopes, and the finally blocks exit them even if creation
   * throws.
   */
  public static YouTubeLoggingUtils getInstance(@Nullable InjectorLike injector) {
    synchronized (YouTubeLoggingUtils.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack enterScope = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(enterScope);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return instance;
    }
  }

  /**
   * Receives every finished event.
   */
  private final AnalyticsLogger analyticsLogger;
  /**
   * Used to add device information to every event before it is sent.
   */
  private final AnalyticsDeviceUtils analyticsDeviceUtils;
  /**
   * Used only to soft-report events that arrive without tracking codes.
   */
  private final FbErrorReporter errorReporter;

  @Inject
  public YouTubeLoggingUtils(AnalyticsLogger analyticsLogger, AnalyticsDeviceUtils analyticsDeviceUtils, FbErrorReporter errorReporter) {
    this.analyticsLogger = analyticsLogger;
    this.analyticsDeviceUtils = analyticsDeviceUtils;
    this.errorReporter = errorReporter;
  }

  /**
   * Entering fullscreen carries no playback counters, so duration, both positions, stall time and
   * source position are all sent as 0.
   */
  public void logEnteredFullscreen(JsonNode trackingCodes, String videoId, String suggestedId, String playerType, VideoAnalytics.PlayerOrigin playerOrigin) {
    logEvent(new HoneyClientEvent(VideoAnalytics.YouTubeAnalyticsEvents.VIDEO_ENTERED_FULLSCREEN.value), trackingCodes, videoId, suggestedId, playerType, playerOrigin, 0, 0, 0, 0, 0);
  }

  /**
   * Exit, start, pause, unpause and complete all pass their four counters through unchanged, with
   * source position fixed at 0.
   */
  public void logExitedFullscreen(JsonNode trackingCodes, String videoId, String suggestedId, String playerType, VideoAnalytics.PlayerOrigin playerOrigin, int duration, int lastStartPosition, int currentPosition, int cumStallTime) {
    logEvent(new HoneyClientEvent(VideoAnalytics.YouTubeAnalyticsEvents.VIDEO_EXITED_FULLSCREEN.value), trackingCodes, videoId, suggestedId, playerType, playerOrigin, duration, lastStartPosition, currentPosition, cumStallTime, 0);
  }

  public void logStarted(JsonNode trackingCodes, String videoId, String suggestedId, String playerType, VideoAnalytics.PlayerOrigin playerOrigin, int duration, int lastStartPosition, int currentPosition, int cumStallTime) {
    logEvent(new HoneyClientEvent(VideoAnalytics.YouTubeAnalyticsEvents.VIDEO_STARTED.value), trackingCodes, videoId, suggestedId, playerType, playerOrigin, duration, lastStartPosition, currentPosition, cumStallTime, 0);
  }

  public void logPaused(JsonNode trackingCodes, String videoId, String suggestedId, String playerType, VideoAnalytics.PlayerOrigin playerOrigin, int duration, int lastStartPosition, int currentPosition, int cumStallTime) {
    logEvent(new HoneyClientEvent(VideoAnalytics.YouTubeAnalyticsEvents.VIDEO_PAUSED.value), trackingCodes, videoId, suggestedId, playerType, playerOrigin, duration, lastStartPosition, currentPosition, cumStallTime, 0);
  }

  /**
   * Only the seek event supplies a real source position. The seek target newPosition goes into the
   * same time-position slot that other events use for the current position.
   */
  public void logSeeked(JsonNode trackingCodes, String videoId, String suggestedId, String playerType, VideoAnalytics.PlayerOrigin playerOrigin, int duration, int lastStartPosition, int newPosition, int cumStallTime, int sourcePosition) {
    logEvent(new HoneyClientEvent(VideoAnalytics.YouTubeAnalyticsEvents.VIDEO_SEEKED.value), trackingCodes, videoId, suggestedId, playerType, playerOrigin, duration, lastStartPosition, newPosition, cumStallTime, sourcePosition);
  }

  public void logUnpaused(JsonNode trackingCodes, String videoId, String suggestedId, String playerType, VideoAnalytics.PlayerOrigin playerOrigin, int duration, int lastStartPosition, int currentPosition, int cumStallTime) {
    logEvent(new HoneyClientEvent(VideoAnalytics.YouTubeAnalyticsEvents.VIDEO_UNPAUSED.value), trackingCodes, videoId, suggestedId, playerType, playerOrigin, duration, lastStartPosition, currentPosition, cumStallTime, 0);
  }

  public void logComplete(JsonNode trackingCodes, String videoId, String suggestedId, String playerType, VideoAnalytics.PlayerOrigin playerOrigin, int duration, int lastStartPosition, int currentPosition, int cumStallTime) {
    logEvent(new HoneyClientEvent(VideoAnalytics.YouTubeAnalyticsEvents.VIDEO_COMPLETE.value), trackingCodes, videoId, suggestedId, playerType, playerOrigin, duration, lastStartPosition, currentPosition, cumStallTime, 0);
  }

  /**
   * All nine parameters are added on every event, including zeros. Device info and tracking codes
   * are added before the debug log and the report, so both see the full payload. A
   * missing-tracking soft report shows the parameters and device info already present.
   */
  private void logEvent(HoneyClientEvent clientEvent, JsonNode trackingCodes, String videoId, String suggestedId, String playerType, VideoAnalytics.PlayerOrigin playerOrigin, int duration, int lastStartPosition, int currentPosition, int cumStallTime, int sourcePosition) {
    // Each addParameter call returns the event itself, which is what allows the chain.
    // playerOrigin is added as the enum object, not as a string.
    clientEvent.addParameter(VideoAnalytics.YouTubeAnalyticsAttributes.SOURCE_CONTENT_ID.value, videoId).addParameter(VideoAnalytics.YouTubeAnalyticsAttributes.THIRD_PARTY_ID.value, suggestedId).addParameter(VideoAnalytics.YouTubeAnalyticsAttributes.PLAYER_TYPE.value, playerType).addParameter(VideoAnalytics.YouTubeAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin).addParameter(VideoAnalytics.YouTubeAnalyticsAttributes.DURATION.value, duration).addParameter(VideoAnalytics.YouTubeAnalyticsAttributes.LAST_START_POSITION.value, lastStartPosition).addParameter(VideoAnalytics.YouTubeAnalyticsAttributes.TIME_POSITION.value, currentPosition).addParameter(VideoAnalytics.YouTubeAnalyticsAttributes.CUM_STALL_TIME.value, cumStallTime).addParameter(VideoAnalytics.YouTubeAnalyticsAttributes.SEEK_SOURCE_POSITION_PARAM.value, sourcePosition);
    this.analyticsDeviceUtils.addDeviceInfo(clientEvent);
    attachTrackingParams(clientEvent, trackingCodes);
    clientEvent.setAnalyticsTag(AnalyticsTag.MODULE_VIDEO);
    logToDebugLog(clientEvent);
    // The report is sent last, after the tag is set, so the logger receives the event with the
    // module tag attached.
    this.analyticsLogger.reportEvent(clientEvent);
  }

  /**
   * Non-null codes are stored as their JSON text and the method returns early. When codes are
   * null, the event gets no tracking parameter; a soft report containing the current payload is
   * filed, and the caller continues to log the event.
   */
  private void attachTrackingParams(HoneyClientEvent event, JsonNode trackingCodes) {
    if (trackingCodes != null) {
      event.addParameter(VideoAnalytics.VideoAnalyticsAttributes.TRACKING_PARAM.value, trackingCodes.toString());
      return;
    }
    this.errorReporter.softReport(VideoAnalytics.VideoAnalyticsAttributes.VIDEO_EXCEPTION_TAG.value, StringUtil.format("Missing tracking codes: %s", new Object[]{event.getPayload().toString()}));
  }

  /**
   * Debug-only copy of the full payload under the tag "YouTubeEvent", written just before the
   * event is reported.
   */
  private void logToDebugLog(HoneyClientEvent event) {
    BLog.debug("YouTubeEvent", event.getPayload().toString());
  }
}
