/*
 * Turns video player activity (start, pause, seek, fullscreen, chaining, subtitles, errors) into
 * analytics events and sends them. Most log methods build one event, convert millisecond positions
 * to float seconds, add device info and pass the event to finishEvent. finishEvent attaches
 * tracking codes or files a warning when they are null, sets the sampling flag and hands the event
 * to sendEvent. sendEvent tags the event with the video module, reports it to the analytics logger
 * and lets recordPlaybackProgress pass pause, complete and seek spans to the active-second
 * reporter. A single shared instance, rebuilt when the application injector changes, is kept in
 * static state guarded by the class lock.
 */
package com.facebook.video.engine;

import android.net.Uri;

import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.immediateactiveseconds.ImmediateActiveSecondReporter;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.util.AnalyticsDeviceUtils;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.video.analytics.ChannelEligibility;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.analytics.VideoAnalytics.VideoAnalyticsAttributes;
import com.facebook.video.analytics.VideoAnalytics.VideoAnalyticsEvents;
import com.facebook.video.analytics.VideoAnalytics.VideoChainingAnalyticsAttributes;
import com.facebook.video.analytics.VideoAnalytics.VideoChainingAnalyticsEvents;
import com.facebook.video.analytics.VideoDisplayedInfo;
import com.facebook.video.subtitles.controller.SubtitleListener$SubtitleError;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Apart from the static singleton slot, the class holds no mutable state, so one instance can
 * serve every player. Each log method returns this so that calls can be chained.
 */
@Singleton
public class VideoLoggingUtils {
  /**
   * Receives every event through sendEvent; no other path sends events.
   */
  private final AnalyticsLogger analyticsLogger;
  /**
   * Receives the missing-tracking-code warnings from finishEvent and the soft reports from
   * reportException.
   */
  private final FbErrorReporter errorReporter;
  /**
   * Adds device details to most events before they are finished; the subtitle-parse and exception
   * events also carry Build fields that are added directly.
   */
  private final AnalyticsDeviceUtils deviceUtils;
  /**
   * Supplies the clock reading and receives the values derived in recordPlaybackProgress.
   */
  private final ImmediateActiveSecondReporter activeSecondReporter;
  /**
   * Told when the video module is entered and left, by the fullscreen enter and exit log methods.
   */
  private final NavigationLogger navigationLogger;

  /**
   * Shared instance handed out by getInstance; it is read and written only under the class lock.
   */
  private static VideoLoggingUtils instance;
  /**
   * The application injector that built instance. It is compared by reference, so a different
   * injector object causes a rebuild.
   */
  private static InjectorLike instanceInjector;

  /**
   * The one instance of the application the injector belongs to. A null injector only reads the
   * current instance, which is null before the first creation.
   */
  public static VideoLoggingUtils getInstance(@Nullable InjectorLike injector) {
    // The class lock makes the check-and-create below atomic, so two threads asking at once
    // neither both build an instance nor see instance and instanceInjector out of step.
    synchronized (VideoLoggingUtils.class) {
      if (injector != null) {
        // Dependencies always come from the application-level injector, so a narrower injector
        // passed in still maps to the one application-wide instance.
        InjectorLike applicationInjector = injector.getApplicationInjector();
        // A rebuild happens on first use, or when the application injector differs by identity
        // from the stored one. A second call with the same application injector returns the cached
        // object unchanged.
        if (instance == null || instanceInjector != applicationInjector) {
          // NavigationLogger is obtained through its own getInstance, while the other four
          // dependencies use the injector's generic lookup.
          instance = new VideoLoggingUtils(
              applicationInjector.getInstance(AnalyticsLogger.class),
              applicationInjector.getInstance(FbErrorReporter.class),
              applicationInjector.getInstance(AnalyticsDeviceUtils.class),
              applicationInjector.getInstance(ImmediateActiveSecondReporter.class),
              NavigationLogger.getInstance(applicationInjector));
          // Assigned only after the constructor call completes, so if any lookup throws, neither
          // field changes and the old pair stays consistent.
          instanceInjector = applicationInjector;
        }
      }
      return instance;
    }
  }

  /**
   * Used by the dependency injector directly; getInstance calls it the same way with dependencies
   * from the application injector. The five collaborators are stored as given, without checks.
   */
  @Inject
  public VideoLoggingUtils(
      AnalyticsLogger analyticsLogger,
      FbErrorReporter errorReporter,
      AnalyticsDeviceUtils deviceUtils,
      final ImmediateActiveSecondReporter activeSecondReporter,
      NavigationLogger navigationLogger) {
    this.analyticsLogger = analyticsLogger;
    this.errorReporter = errorReporter;
    this.deviceUtils = deviceUtils;
    this.activeSecondReporter = activeSecondReporter;
    this.navigationLogger = navigationLogger;
  }

  /**
   * Logs the start of playback. positionAtStartMs becomes seconds through division by 1000f, so
   * 1500 ms is sent as 1.5. playerOrigin is dereferenced for its value, so it must not be null.
   */
  public VideoLoggingUtils logVideoStart(
      @Nullable JsonNode trackingCodes,
      String playerType,
      String videoChangeReason,
      int positionAtStartMs,
      String streamType,
      String videoId,
      int videoChainingDepth,
      VideoAnalytics.PlayerOrigin playerOrigin,
      String previousVideoId,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoStart = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_START.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
            .addParameter(VideoAnalyticsAttributes.VIDEO_CHANGE_REASON.value, videoChangeReason)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, positionAtStartMs / 1000f)
            .addParameter(VideoAnalyticsAttributes.STREAM_TYPE.value, streamType)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
            .addParameter(VideoAnalyticsAttributes.PREVIOUS_VIDEO_ID.value, previousVideoId)
            .setAnalyticsTag(AnalyticsTag.MODULE_VIDEO);
    // Device info is added before finishEvent, so it is part of the event when it is sent. It also
    // appears when finishEvent prints the event into a missing-codes warning.
    deviceUtils.addDeviceInfo(eventVideoStart);
    return finishEvent(eventVideoStart, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs a replay with only the video id besides device info and tracking codes; no position is
   * recorded.
   */
  public VideoLoggingUtils logVideoReplayed(
      @Nullable JsonNode trackingCodes,
      String videoId,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoReplayed = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_REPLAYED.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .setAnalyticsTag(AnalyticsTag.MODULE_VIDEO);
    deviceUtils.addDeviceInfo(eventVideoReplayed);
    return finishEvent(eventVideoReplayed, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs a player-level pause, with both positions converted to seconds: 12500 ms and 2000 ms
   * become 12.5 and 2.0. The event name VIDEO_PLAYER_PAUSE is not matched by
   * recordPlaybackProgress, so unlike logVideoPause it reports no played span.
   */
  public VideoLoggingUtils logPlayerPause(
      @Nullable JsonNode trackingCodes,
      String playerType,
      String videoChangeReason,
      int positionAtPauseMs,
      int lastStartPositionMs,
      String videoId,
      int videoChainingDepth,
      VideoAnalytics.PlayerOrigin playerOrigin,
      String originalPlayReason,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoPlayerPause = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_PLAYER_PAUSE.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
            .addParameter(VideoAnalyticsAttributes.VIDEO_CHANGE_REASON.value, videoChangeReason)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, positionAtPauseMs / 1000f)
            .addParameter(
                VideoAnalyticsAttributes.LAST_START_POSITION_PARAM.value,
                lastStartPositionMs / 1000f)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
            .addParameter(VideoAnalyticsAttributes.ORIGINAL_PLAY_REASON.value, originalPlayReason)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventVideoPlayerPause);
    return finishEvent(eventVideoPlayerPause, trackingCodes, shouldTrackEventInSample);
  }


  /**
   * Same parameters as logPlayerPause, but under VIDEO_PAUSE. recordPlaybackProgress matches this
   * name and reads LAST_START_POSITION_PARAM and VIDEO_TIME_POSITION_PARAM back out of the event.
   * Renaming or dropping either parameter changes what the active-second reporter receives.
   */
  public VideoLoggingUtils logVideoPause(
      @Nullable JsonNode trackingCodes,
      String playerType,
      String videoChangeReason,
      int positionAtPauseMs,
      int lastStartPositionMs,
      String videoId,
      int videoChainingDepth,
      VideoAnalytics.PlayerOrigin playerOrigin,
      String originalPlayReason,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoPause = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_PAUSE.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
            .addParameter(VideoAnalyticsAttributes.VIDEO_CHANGE_REASON.value, videoChangeReason)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, positionAtPauseMs / 1000f)
            .addParameter(
                VideoAnalyticsAttributes.LAST_START_POSITION_PARAM.value,
                lastStartPositionMs / 1000f)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
            .addParameter(VideoAnalyticsAttributes.ORIGINAL_PLAY_REASON.value, originalPlayReason)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventVideoPause);
    return finishEvent(eventVideoPause, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs resuming playback under VIDEO_PLAYER_UNPAUSE. It carries only the resume position in
   * seconds, not a last start position.
   */
  public VideoLoggingUtils logPlayerUnpause(
      @Nullable JsonNode trackingCodes,
      String playerType,
      String videoChangeReason,
      int startPositionMs,
      String videoId,
      int videoChainingDepth,
      VideoAnalytics.PlayerOrigin playerOrigin,
      String originalPlayReason,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoPlayerUnpause = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_PLAYER_UNPAUSE.value)
        .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
        .addParameter(VideoAnalyticsAttributes.VIDEO_CHANGE_REASON.value, videoChangeReason)
        .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, startPositionMs / 1000f)
        .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
        .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
        .addParameter(VideoAnalyticsAttributes.ORIGINAL_PLAY_REASON.value, originalPlayReason)
        .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventVideoPlayerUnpause);
    return finishEvent(eventVideoPlayerUnpause, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Same parameters as logPlayerUnpause, sent as VIDEO_UNPAUSED. recordPlaybackProgress matches
   * neither unpause event.
   */
  public VideoLoggingUtils logVideoUnpaused(
      @Nullable JsonNode trackingCodes,
      String playerType,
      String videoChangeReason,
      int startPositionMs,
      String videoId,
      int videoChainingDepth,
      VideoAnalytics.PlayerOrigin playerOrigin,
      String originalPlayReason,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoUnpaused = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_UNPAUSED.value)
        .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
        .addParameter(VideoAnalyticsAttributes.VIDEO_CHANGE_REASON.value, videoChangeReason)
        .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, startPositionMs / 1000f)
        .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
        .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
        .addParameter(VideoAnalyticsAttributes.ORIGINAL_PLAY_REASON.value, originalPlayReason)
        .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventVideoUnpaused);
    return finishEvent(eventVideoUnpaused, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs reaching the end; the video duration is sent as the current position.
   * recordPlaybackProgress therefore treats the span from lastStartPositionMs to the duration as
   * played: 60000 ms and 45000 ms give end 60.0 and start 45.0, a span of 15 seconds.
   */
  public VideoLoggingUtils logVideoComplete(
      @Nullable JsonNode trackingCodes,
      String playerType,
      int videoDurationMs,
      int lastStartPositionMs,
      String videoId,
      int videoChainingDepth,
      VideoAnalytics.PlayerOrigin playerOrigin,
      String originalPlayReason,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoComplete = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_COMPLETE.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, videoDurationMs / 1000f)
            .addParameter(
                VideoAnalyticsAttributes.LAST_START_POSITION_PARAM.value,
                lastStartPositionMs / 1000f)
            .setAnalyticsTag(AnalyticsTag.MODULE_VIDEO)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
            .addParameter(VideoAnalyticsAttributes.ORIGINAL_PLAY_REASON.value, originalPlayReason)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventVideoComplete);
    return finishEvent(eventVideoComplete, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs a seek. The target becomes the current position and the source goes to its own parameter.
   * recordPlaybackProgress uses the source as the end of the span, so it measures from the last
   * start up to the point the seek left.
   */
  public VideoLoggingUtils logVideoSeek(
      @Nullable JsonNode trackingCodes,
      String playerType,
      String streamType,
      int sourcePositionMs,
      int targetPositionMs,
      int lastStartPositionMs,
      String videoId,
      int videoChainingDepth,
      VideoAnalytics.PlayerOrigin playerOrigin,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoSeek = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_SEEK.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
            .addParameter(
                VideoAnalyticsAttributes.SEEK_SOURCE_POSITION_PARAM.value,
                sourcePositionMs / 1000f)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, targetPositionMs / 1000f)
            .addParameter(
                VideoAnalyticsAttributes.LAST_START_POSITION_PARAM.value,
                lastStartPositionMs / 1000f)
            .addParameter(VideoAnalyticsAttributes.STREAM_TYPE.value, streamType)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventVideoSeek);
    return finishEvent(eventVideoSeek, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Delegates to logHdChange with VIDEO_ENTER_HD. Here the video id comes first, while most log
   * methods start with trackingCodes.
   */
  public VideoLoggingUtils logEnterHd(
      String videoId,
      @Nullable JsonNode trackingCodes,
      int positionMs,
      boolean shouldTrackEventInSample) {
    return logHdChange(VideoAnalyticsEvents.VIDEO_ENTER_HD, videoId, trackingCodes, positionMs,
        shouldTrackEventInSample);
  }

  /**
   * Mirror of logEnterHd that passes VIDEO_EXIT_HD.
   */
  public VideoLoggingUtils logExitHd(
      String videoId,
      @Nullable JsonNode trackingCodes,
      int positionMs,
      boolean shouldTrackEventInSample) {
    return logHdChange(VideoAnalyticsEvents.VIDEO_EXIT_HD, videoId, trackingCodes, positionMs,
        shouldTrackEventInSample);
  }

  /**
   * Shared builder for both HD events. The event name comes from the passed enum, and only the
   * position in seconds and the video id are attached before finishing.
   */
  private VideoLoggingUtils logHdChange(
      VideoAnalyticsEvents eventType,
      String videoId,
      @Nullable JsonNode trackingCodes,
      int positionMs,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventHdChange = new HoneyClientEvent(eventType.value)
        .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, positionMs / 1000f)
        .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
        .setAnalyticsTag(AnalyticsTag.MODULE_VIDEO);
    deviceUtils.addDeviceInfo(eventHdChange);
    return finishEvent(eventHdChange, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Records three boolean flags and the video id, then finishes with the caller's tracking codes
   * and sampling choice.
   */
  public VideoLoggingUtils logDidNotAutoplay(
      @Nullable JsonNode trackingCodes,
      String videoId,
      boolean wasScrolling,
      boolean isCached,
      boolean shouldAutoplay,
      VideoAnalytics.PlayerOrigin playerOrigin,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoDidNotAutoplay = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_DID_NOT_AUTOPLAY.value)
            .addParameter(VideoAnalyticsAttributes.IS_FIRST_VIEW.value, wasScrolling)
            .addParameter(VideoAnalyticsAttributes.IS_CACHED.value, isCached)
            .addParameter(VideoAnalyticsAttributes.SHOULD_AUTOPLAY.value, shouldAutoplay)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .setAnalyticsTag(AnalyticsTag.MODULE_VIDEO);
    deviceUtils.addDeviceInfo(eventVideoDidNotAutoplay);
    return finishEvent(eventVideoDidNotAutoplay, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs that a video was shown in a list, with the reasons it did not play by itself (none when
   * it could) and whether it may open the video channel.
   */
  public VideoLoggingUtils logVideoDisplayed(
      VideoDisplayedInfo displayedInfo,
      @Nullable JsonNode trackingCodes,
      String videoId,
      VideoAnalytics.PlayerOrigin playerOrigin,
      boolean shouldTrackEventInSample,
      @Nullable ChannelEligibility channelEligibility) {
    // Joins each failure reason's value with commas in list order; a comma is written only after
    // the first item. Reasons with values A and B give "A,B", and an empty list gives an empty
    // string.
    StringBuilder reasons = new StringBuilder();
    for (VideoDisplayedInfo.AutoPlayFailureReason reason
        : displayedInfo.getAutoPlayFailureReasons()) {
      if (reasons.length() > 0) {
        reasons.append(',');
      }
      reasons.append(reason.value);
    }
    // A null channelEligibility is passed to addParameter as null instead of being dereferenced.
    HoneyClientEvent eventVideoDisplayed = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_DISPLAYED.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
            .addParameter(
                VideoAnalyticsAttributes.AUTOPLAY_FAILURE_REASONS.value,
                reasons.toString())
            .addParameter(
                VideoAnalyticsAttributes.AUTOPLAY_SETTING.value,
                displayedInfo.getAutoPlaySettingName())
            .addParameter(
                VideoAnalyticsAttributes.CHANNEL_ELIGIBILITY.value,
                channelEligibility != null ? channelEligibility.value : null)
            .setAnalyticsTag(AnalyticsTag.MODULE_VIDEO);
    deviceUtils.addDeviceInfo(eventVideoDisplayed);
    return finishEvent(eventVideoDisplayed, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs muting, with positionAtMuteMs converted to seconds. It carries no last start position and
   * is not matched by recordPlaybackProgress.
   */
  public VideoLoggingUtils logVideoMuted(
      @Nullable JsonNode trackingCodes,
      String playerType,
      String videoChangeReason,
      int positionAtMuteMs,
      String videoId,
      int videoChainingDepth,
      VideoAnalytics.PlayerOrigin playerOrigin,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoMute = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_MUTED.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
            .addParameter(VideoAnalyticsAttributes.VIDEO_CHANGE_REASON.value, videoChangeReason)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, positionAtMuteMs / 1000f)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventVideoMute);
    return finishEvent(eventVideoMute, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Same parameters as logVideoMuted, sent under VIDEO_UNMUTED.
   */
  public VideoLoggingUtils logVideoUnmuted(
      @Nullable JsonNode trackingCodes,
      String playerType,
      String videoChangeReason,
      int positionAtMuteMs,
      String videoId,
      int videoChainingDepth,
      VideoAnalytics.PlayerOrigin playerOrigin,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoUnmute = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_UNMUTED.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
            .addParameter(VideoAnalyticsAttributes.VIDEO_CHANGE_REASON.value, videoChangeReason)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, positionAtMuteMs / 1000f)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventVideoUnmute);
    return finishEvent(eventVideoUnmute, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs entering fullscreen with both positions in seconds. Unlike the playback events, no player
   * type is sent.
   */
  public VideoLoggingUtils logEnterFullScreen(
      @Nullable JsonNode trackingCodes,
      String videoChangeReason,
      int videoPositionMs,
      int lastStartPositionMs,
      String videoId,
      int videoChainingDepth,
      VideoAnalytics.PlayerOrigin playerOrigin,
      boolean shouldTrackEventInSample) {
    // The navigation logger is told about entering the video module before the event is built.
    // Module entry is therefore recorded even if building the event throws, for example on a null
    // playerOrigin.
    navigationLogger.enterModule(AnalyticsTag.MODULE_VIDEO, true);
    HoneyClientEvent eventEnterFullScreen = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_ENTER_FULL_SCREEN.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_CHANGE_REASON.value, videoChangeReason)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, videoPositionMs / 1000f)
            .addParameter(
                VideoAnalyticsAttributes.LAST_START_POSITION_PARAM.value,
                lastStartPositionMs / 1000f)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventEnterFullScreen);
    return finishEvent(eventEnterFullScreen, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs leaving fullscreen, including whether a player was allocated at that moment as a boolean
   * parameter.
   */
  public VideoLoggingUtils logExitFullScreen(
      @Nullable JsonNode trackingCodes,
      String videoChangeReason,
      int positionAtExitFullscreenMs,
      int lastStartPositionMs,
      String videoId,
      int videoChainingDepth,
      VideoAnalytics.PlayerOrigin playerOrigin,
      boolean shouldTrackEventInSample,
      boolean playerAllocated) {
    // Leaves the video module first, pairing with the enterModule call in logEnterFullScreen.
    navigationLogger.exitModule(AnalyticsTag.MODULE_VIDEO);
    HoneyClientEvent eventExitFullscreen = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_EXIT_FULL_SCREEN.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_CHANGE_REASON.value, videoChangeReason)
            .addParameter(
                VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value,
                positionAtExitFullscreenMs / 1000f)
            .addParameter(
                VideoAnalyticsAttributes.LAST_START_POSITION_PARAM.value,
                lastStartPositionMs / 1000f)
            .addParameter(
                VideoAnalyticsAttributes.PLAYER_ALLOCATED.value,
                playerAllocated)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventExitFullscreen);
    return finishEvent(eventExitFullscreen, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs a pause that happens while in fullscreen. It is sent without device info, and sample
   * tracking is always off.
   */
  public VideoLoggingUtils logFullScreenOnPause(
      @Nullable JsonNode trackingCodes,
      String videoId,
      int videoPositionMs,
      VideoAnalytics.PlayerOrigin playerOrigin,
      int videoChainingDepth) {
    HoneyClientEvent eventFullscreenOnPause = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_FULL_SCREEN_ONPAUSE.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, videoPositionMs)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    return finishEvent(eventFullscreenOnPause, trackingCodes, false);
  }

  /**
   * Counterpart of logFullScreenOnPause for resume. It is built the same way and also skips device
   * info, with sample tracking off.
   */
  public VideoLoggingUtils logFullScreenOnResume(
      @Nullable JsonNode trackingCodes,
      String videoId,
      int videoPositionMs,
      VideoAnalytics.PlayerOrigin playerOrigin,
      int videoChainingDepth) {
    HoneyClientEvent eventFullscreenOnResume = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_FULL_SCREEN_ONRESUME.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, videoPositionMs)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    return finishEvent(eventFullscreenOnResume, trackingCodes, false);
  }

  /**
   * Logs that chained videos were shown for videoId at the given depth. It sets no tag itself and
   * relies on sendEvent for that.
   */
  public VideoLoggingUtils logChainingImpression(
      @Nullable JsonNode trackingCodes,
      String videoId,
      int videoChainingDepth,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoChainingImpression = new HoneyClientEvent(
        VideoChainingAnalyticsEvents.VIDEO_CHAINING_IMPRESSION.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventVideoChainingImpression);
    return finishEvent(eventVideoChainingImpression, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs the result of asking for chained videos: how many came back, whether chaining and its
   * animation appeared, and the cause strings. requestingVideoId fills the ordinary VIDEO_ID slot.
   */
  public VideoLoggingUtils logChainingRequestResult(
      @Nullable JsonNode trackingCodes,
      String requestingVideoId,
      int videosCount,
      boolean chainingPresent,
      String absenceCause,
      boolean animationPlayed,
      String animationAbsenceCause,
      int videoChainingDepth,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoChainingRequest = new HoneyClientEvent(
        VideoChainingAnalyticsEvents.VIDEO_CHAINING_REQUEST_RESULT.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, requestingVideoId)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_VIDEOS_COUNT.value, videosCount)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_PRESENT.value, chainingPresent)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_FAILURE_CAUSE.value, absenceCause)
            .addParameter(
                VideoChainingAnalyticsAttributes.VIDEO_CHAINING_ANIMATION_PRESENT.value,
                animationPlayed)
            .addParameter(
                VideoChainingAnalyticsAttributes.VIDEO_CHAINING_ANIMATION_ABSENCE_CAUSE.value,
                animationAbsenceCause)
            .addParameter(
                VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value,
                videoChainingDepth);
    deviceUtils.addDeviceInfo(eventVideoChainingRequest);
    return finishEvent(eventVideoChainingRequest, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * tapPosition is treated as milliseconds like the other positions, so 3000 becomes 3.0 seconds
   * under the time-position key.
   */
  public VideoLoggingUtils logChainingTap(
      @Nullable JsonNode trackingCodes,
      String videoId,
      String source,
      int tapPosition,
      int videoChainingDepth,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoChainingTap = new HoneyClientEvent(
        VideoChainingAnalyticsEvents.VIDEO_CHAINING_TAP.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_SOURCE.value, source)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, (tapPosition / 1000f))
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventVideoChainingTap);
    return finishEvent(eventVideoChainingTap, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Same shape as logCarouselDisplayed, but with the carousel-hidden event name.
   */
  public VideoLoggingUtils logCarouselHidden(
      @Nullable JsonNode trackingCodes,
      String videoId,
      int positionAtTapMs,
      int videoChainingDepth,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoChainingCarouselDisplayed = new HoneyClientEvent(
        VideoChainingAnalyticsEvents.VIDEO_CHAINING_CAROUSEL_HIDDEN.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, positionAtTapMs / 1000f)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventVideoChainingCarouselDisplayed);
    return finishEvent(eventVideoChainingCarouselDisplayed, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs the chaining carousel being shown, with positionAtTapMs converted to seconds.
   */
  public VideoLoggingUtils logCarouselDisplayed(
      @Nullable JsonNode trackingCodes,
      String videoId,
      int positionAtTapMs,
      int videoChainingDepth,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoChainingCarouselDisplayed = new HoneyClientEvent(
        VideoChainingAnalyticsEvents.VIDEO_CHAINING_CAROUSEL_DISPLAYED.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, positionAtTapMs / 1000f)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventVideoChainingCarouselDisplayed);
    return finishEvent(eventVideoChainingCarouselDisplayed, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs a tap into fullscreen with the premium-ad flag. videoId comes first among the parameters,
   * and sample tracking is always off.
   */
  public VideoLoggingUtils logTapToFullScreen(
      String videoId,
      @Nullable JsonNode trackingCodes,
      boolean premiumVideoAd) {
    HoneyClientEvent eventTapToFullscreen = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_TAP_TO_FULLSCREEN.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.TAP_TO_FS_PREMIUM_AD.value, premiumVideoAd)
            .setAnalyticsTag(AnalyticsTag.MODULE_VIDEO);
    deviceUtils.addDeviceInfo(eventTapToFullscreen);
    return finishEvent(eventTapToFullscreen, trackingCodes, false);
  }

  /**
   * Stall time and current position are both converted from milliseconds to seconds, so a 750 ms
   * stall is sent as 0.75. The explicit float cast gives the same result as dividing the int by
   * 1000f directly.
   */
  public VideoLoggingUtils logEndStallTime(
      @Nullable JsonNode trackingCodes,
      String playerType,
      int stallTimeMs,
      int currentPositionMs,
      String videoId,
      VideoAnalytics.PlayerOrigin playerOrigin,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoEndStallTime = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_END_STALL_TIME.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
            .addParameter(
                VideoAnalyticsAttributes.VIDEO_TOTAL_STALL_TIME.value,
                ((float) stallTimeMs) / 1000f)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, currentPositionMs / 1000f)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId);
    deviceUtils.addDeviceInfo(eventVideoEndStallTime);
    return finishEvent(eventVideoEndStallTime, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs graphics info, with phoneType under the RELEASE_FROM key; sample tracking is always off.
   */
  public VideoLoggingUtils logGraphicsInfo(
      @Nullable JsonNode trackingCodes,
      String playerType,
      String phoneType,
      String videoId) {
    HoneyClientEvent eventVideoGraphicsInfo = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_GRAPHICS_INFO.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.RELEASE_FROM.value, phoneType)
            .setAnalyticsTag(AnalyticsTag.MODULE_VIDEO);
    deviceUtils.addDeviceInfo(eventVideoGraphicsInfo);
    return finishEvent(eventVideoGraphicsInfo, trackingCodes, false);
  }

  /**
   * Logs whether the device can play video on a surface. The boolean is sent as its string form
   * "true" or "false", and the method takes no tracking codes to pass on.
   */
  public VideoLoggingUtils logTextureViewInfo(
      boolean deviceCanPlayVideoOnSurface,
      String deviceInfo,
      @Nullable String videoState) {
    HoneyClientEvent eventVideoGraphicsInfo = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_TEXTUREVIEW_INFO.value)
            .addParameter(VideoAnalyticsAttributes.TEXTUREVIEW_ALLOCREASON.value, deviceInfo)
            .addParameter(
                VideoAnalyticsAttributes.TEXTURE_ALLOCATED.value,
                Boolean.toString(deviceCanPlayVideoOnSurface))
            .addParameter(VideoAnalyticsAttributes.VIDEOSTATE_METADATA.value, videoState)
            .setAnalyticsTag(AnalyticsTag.MODULE_VIDEO);
    deviceUtils.addDeviceInfo(eventVideoGraphicsInfo);
    return finishEvent(eventVideoGraphicsInfo, null, false);
  }

  /**
   * Logs a player stop with the same parameters as the pause events, under VIDEO_PLAYER_STOP.
   * recordPlaybackProgress does not match that name, so no played span is reported.
   */
  public VideoLoggingUtils logPlayerStop(
      @Nullable JsonNode trackingCodes,
      String playerType,
      String videoChangeReason,
      int positionMs,
      int lastStartPositionMs,
      String videoId,
      int videoChainingDepth,
      VideoAnalytics.PlayerOrigin playerOrigin,
      String originalPlayReason,
      boolean shouldTrackEventInSample) {
    HoneyClientEvent eventVideoPlayerStop = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_PLAYER_STOP.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
            .addParameter(VideoAnalyticsAttributes.VIDEO_CHANGE_REASON.value, videoChangeReason)
            .addParameter(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value, positionMs / 1000f)
            .addParameter(
                VideoAnalyticsAttributes.LAST_START_POSITION_PARAM.value,
                lastStartPositionMs / 1000f)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value)
            .addParameter(VideoAnalyticsAttributes.ORIGINAL_PLAY_REASON.value, originalPlayReason)
            .addParameter(VideoChainingAnalyticsAttributes.VIDEO_CHAINING_DEPTH_LEVEL.value, videoChainingDepth);
    deviceUtils.addDeviceInfo(eventVideoPlayerStop);
    return finishEvent(eventVideoPlayerStop, trackingCodes, shouldTrackEventInSample);
  }

  /**
   * Logs a carousel swipe from oldIndex to newIndex as raw indices. Sample tracking is always on
   * for this event.
   */
  public VideoLoggingUtils logCarouselChange(
      @Nullable JsonNode trackingCodes,
      String videoId,
      int oldIndex,
      int newIndex,
      VideoAnalytics.PlayerOrigin playerOrigin) {
    HoneyClientEvent eventVideoSwipe = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_CAROUSEL_CHANGE.value)
            .addParameter(VideoAnalyticsAttributes.SOURCE_INDEX.value, oldIndex)
            .addParameter(VideoAnalyticsAttributes.TARGET_INDEX.value, newIndex)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.PLAYER_ORIGIN.value, playerOrigin.value);
    deviceUtils.addDeviceInfo(eventVideoSwipe);
    return finishEvent(eventVideoSwipe, trackingCodes, true);
  }

  /**
   * Logs a subtitle parse failure. It bypasses finishEvent, so it carries no tracking codes, files
   * no missing-codes warning and never sets the sample flag. The Build fields are read directly
   * from android.os.Build.
   */
  public VideoLoggingUtils logSubtitleParseError(
      String subtitleUrl,
      String exceptionTag,
      String playerType,
      String videoId) {
    HoneyClientEvent subtitleError = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_SUBTITLE_PARSE_ERROR.value)
            .addParameter(VideoAnalyticsAttributes.URL.value, subtitleUrl)
            .addParameter(VideoAnalyticsAttributes.VIDEO_EXCEPTION_TAG.value, exceptionTag)
            .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.PRODUCT.value, android.os.Build.PRODUCT)
            .addParameter(VideoAnalyticsAttributes.DEVICE.value, android.os.Build.DEVICE)
            .addParameter(VideoAnalyticsAttributes.BOARD.value, android.os.Build.BOARD)
            .addParameter(VideoAnalyticsAttributes.MANUFACTURER.value, android.os.Build.MANUFACTURER)
            .addParameter(VideoAnalyticsAttributes.BRAND.value, android.os.Build.BRAND)
            .addParameter(VideoAnalyticsAttributes.MODEL.value, android.os.Build.MODEL);
    deviceUtils.addDeviceInfo(subtitleError);
    return sendEvent(subtitleError);
  }

  /**
   * Logs a subtitle error by its enum value. subtitleError must be non-null because its value
   * field is read, and sample tracking is always off.
   */
  public VideoLoggingUtils logGenericSubtitleError(
      @Nullable JsonNode trackingCodes,
      String playerType,
      SubtitleListener$SubtitleError subtitleError) {
    HoneyClientEvent genericError = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_GENERIC_SUBTITLE_ERROR.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
            .addParameter(VideoAnalyticsAttributes.SUBTITLE_ERROR.value, subtitleError.value)
            .setAnalyticsTag(AnalyticsTag.MODULE_VIDEO);
    deviceUtils.addDeviceInfo(genericError);
    return finishEvent(genericError, trackingCodes, false);
  }

  /**
   * Wraps the single Uri in a one-element data source list, so both entry points go through
   * reportException the same way.
   */
  public void reportUriException(
      final String tag,
      final String playerType,
      final String videoId,
      final Uri videoUri,
      final Exception ex) {
    reportException(
        tag,
        playerType,
        videoId,
        Lists.<VideoDataSource>newArrayList(VideoDataSource.newBuilder().setUri(videoUri).build()),
        ex);
  }

  /**
   * Reports a playback exception three ways: a local log line, an analytics event sent directly
   * through sendEvent, and a soft report to the error reporter. ex may be null, in which case the
   * soft report receives null as the throwable.
   */
  public void reportException(
      final String tag,
      final String playerType,
      final String videoId,
      final List<VideoDataSource> dataSources,
      final Exception ex) {
    // A null ex has no class name, so only the tag is logged, at error level. With an exception,
    // the class name and the tag are logged at debug level.
    if (ex == null) {
      BLog.error(VideoAnalyticsAttributes.VIDEO_EXCEPTION_TAG.value, tag);
    } else {
      BLog.debug(
          VideoAnalyticsAttributes.VIDEO_EXCEPTION_TAG.value,
          "%s: %s",
          ex.getClass().toString(),
          tag);
    }

    // Every source uri is appended end to end in list order, and an empty list yields an empty URL
    // parameter. dataSources itself must not be null, since the for-each loop dereferences it.
    StringBuilder concatenatedVideoSourceUrls = new StringBuilder();
    for (VideoDataSource videoSource : dataSources) {
      concatenatedVideoSourceUrls.append(videoSource.uri);
    }
    HoneyClientEvent videoException = new HoneyClientEvent(
        VideoAnalyticsEvents.VIDEO_EXCEPTION.value)
            .addParameter(VideoAnalyticsAttributes.VIDEO_EXCEPTION_TAG.value, tag)
            .addParameter(VideoAnalyticsAttributes.VIDEO_PLAYER_TYPE.value, playerType)
            .addParameter(VideoAnalyticsAttributes.VIDEO_ID.value, videoId)
            .addParameter(VideoAnalyticsAttributes.URL.value, concatenatedVideoSourceUrls.toString())
            .addParameter(VideoAnalyticsAttributes.PRODUCT.value, android.os.Build.PRODUCT)
            .addParameter(VideoAnalyticsAttributes.DEVICE.value, android.os.Build.DEVICE)
            .addParameter(VideoAnalyticsAttributes.BOARD.value, android.os.Build.BOARD)
            .addParameter(VideoAnalyticsAttributes.MANUFACTURER.value, android.os.Build.MANUFACTURER)
            .addParameter(VideoAnalyticsAttributes.BRAND.value, android.os.Build.BRAND)
            .addParameter(VideoAnalyticsAttributes.MODEL.value, android.os.Build.MODEL);
    deviceUtils.addDeviceInfo(videoException);
    // Sent without finishEvent, so no tracking codes are attached and no missing-codes warning is
    // filed.
    sendEvent(videoException);
    // The soft report goes out only when an error reporter was supplied. The analytics event above
    // is sent either way.
    if (errorReporter != null) {
      // The builder holds only the tag, so the reported message equals tag.
      StringBuilder b = new StringBuilder(200);
      b.append(tag);
      errorReporter.softReport(VideoAnalyticsAttributes.VIDEO_EXCEPTION_TAG.value, b.toString(), ex);
    }
  }

  /**
   * This is the common tail for almost every log method. It attaches tracking codes, sets the
   * sampling flag, then sends. A null trackingCodes does not stop the event: it is still sent, and
   * a warning built from the event's JSON text goes to the error reporter. logTextureViewInfo
   * always passes null, so each of its calls also files that warning.
   */
  private VideoLoggingUtils finishEvent(
      HoneyClientEvent event,
      JsonNode trackingCodes,
      boolean shouldTrackEventInSample) {
    // Fails fast with a NullPointerException on a null event, before any parameter is added.
    Preconditions.checkNotNull(event);

    // Tracking codes are attached as a JSON node under TRACKING_PARAM.
    if (trackingCodes != null) {
      event.addParameter(VideoAnalyticsAttributes.TRACKING_PARAM.value, trackingCodes);
    } else {
      // The warning embeds the whole event as JSON, including the parameters and device info the
      // caller has already added.
      String warning = StringUtil.format("Missing tracking codes: %s", event.toJson().toString());
      errorReporter.softReport(VideoAnalyticsAttributes.VIDEO_EXCEPTION_TAG.value, warning);
    }
    // The sample flag is set on both branches, after the tracking codes step and just before
    // sending.
    event.setTrackedInSample(shouldTrackEventInSample);
    // sendEvent also returns this; its result is ignored and this is returned directly.
    sendEvent(event);
    return this;
  }

  /**
   * Derives a value from positions stored on the event and reports it to the active-second
   * reporter. Only VIDEO_PAUSE, VIDEO_COMPLETE and VIDEO_SEEK are matched; every other event
   * returns early.
   */
  private void recordPlaybackProgress(final HoneyClientEvent event) {
    final String eventName = event.getEventName();
    final double start;
    final double end;
    // For pause and complete, the span runs from the last start to the current position: last
    // start 10.0 and position 25.0 give start 10.0 and end 25.0.
    if (VideoAnalyticsEvents.VIDEO_PAUSE.value.equals(eventName) ||
        VideoAnalyticsEvents.VIDEO_COMPLETE.value.equals(eventName)) {
      // The values are read back as strings and parsed, so they must hold numeric text. The log
      // methods stored them as float seconds.
      start = Double.parseDouble(event.getExtraValue(VideoAnalyticsAttributes.LAST_START_POSITION_PARAM.value));
      end = Double.parseDouble(event.getExtraValue(VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value));
    } else if (VideoAnalyticsEvents.VIDEO_SEEK.value.equals(eventName)) {
      start = Double.parseDouble(event.getExtraValue(VideoAnalyticsAttributes.LAST_START_POSITION_PARAM.value));
      end = Double.parseDouble(event.getExtraValue(VideoAnalyticsAttributes.SEEK_SOURCE_POSITION_PARAM.value));
    } else {
      return;
    }

    // now is the reporter's clock reading divided by 1000.
    final double now = activeSecondReporter.getCurrentTimeMs() / 1000;
    // For example, now 1000 with start 10.0 and end 25.0 gives 1000 - 15 = 985: the second at
    // which a 15-second span ending now would have begun. The cast to long drops any fraction.
    final long watchedSeconds = (long)(now - (end - start));
    // Passes the event name, the derived value and now truncated to a whole number.
    activeSecondReporter.reportActiveSeconds(eventName, watchedSeconds, (long) now);
  }
  /**
   * Final step for every event: sets the video module tag, hands the event to the analytics
   * logger, then records progress. Progress is computed after reporting, so an exception while
   * parsing positions can only happen once the event has been handed over.
   */
  private VideoLoggingUtils sendEvent(HoneyClientEvent event) {
    Preconditions.checkNotNull(event);
    // Set here for every event, so events built without setAnalyticsTag are still sent tagged.
    event.setAnalyticsTag(AnalyticsTag.MODULE_VIDEO);
    analyticsLogger.reportEvent(event);
    recordPlaybackProgress(event);
    return this;
  }
}
