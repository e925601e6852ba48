package com.facebook.rtc.fbwebrtc;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs what the user does around calls: call actions, the start of a call and what started it,
 * a failed promotion, and the answers to the data-rate warning and to the video prompt.
 */
public class WebrtcLoggingHandler {
  private static final String MODULE = "webrtc";

  private final AnalyticsLogger analyticsLogger;

  public static WebrtcLoggingHandler getInstance(InjectorLike injector) {
    return new WebrtcLoggingHandler(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public WebrtcLoggingHandler(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /** An action of the given type in a call (0 for no call, or no peer, yet). */
  public void logCallAction(long callId, long peerId, String type, String action) {
    report(newEvent("call_action")
        .addParameter("call_id", callId)
        .addParameter("peer_id", peerId)
        .addParameter("type", type)
        .addParameter("action", action));
  }

  public void logCallStarted(@Nullable String trigger, long videoId) {
    report(newEvent("call_started")
        .addParameter("trigger", trigger)
        .addParameter("video_id", videoId));
  }

  public void logPromoFailed(@Nullable String trigger) {
    report(newEvent("promo_failed").addParameter("trigger", trigger));
  }

  public void logDataRateWarningResponse(boolean accepted) {
    report(newEvent("data_rate_warning_response").addParameter("accepted", accepted));
  }

  public void logVideoPromptResponse(boolean accepted) {
    report(newEvent("video_prompt_response").addParameter("accepted", accepted));
  }

  private static HoneyClientEvent newEvent(String name) {
    return new HoneyClientEvent(name).setModule(MODULE);
  }

  private void report(HoneyClientEvent event) {
    analyticsLogger.reportEvent(event);
  }
}
