/*
 * Decides, for the interstitial manager, whether a feed NUX bubble may be shown, based on the NUX
 * history stored in preferences. The preference key and interstitial id come from
 * FeedNuxBubbleInterstitialInfo for the concrete subclass. getInfo caches that info, while
 * getInterstitialId looks it up again on every call. The defaults are a single feed-story-loaded
 * trigger, a ten-minute minimum delay, no intent, no logging params and no saved state. Subclasses
 * may override these, as the page admin attribution controller does with its triggers.
 */
package com.facebook.nux.interstitial;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.common.util.StringUtil;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.nux.NuxHistory;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Interstitial controller for a feed NUX bubble.
 */
public abstract class FeedNuxBubbleInterstitialController implements InterstitialController {
  /**
   * Not final, because getInfo fills it lazily on first use.
   */
  private FeedNuxBubbleInterstitialInfo info;
  private final Clock clock;
  private final ObjectMapper objectMapper;
  private final FbErrorReporter errorReporter;
  private final FbSharedPreferences prefs;

  public FeedNuxBubbleInterstitialController(
      Clock clock,
      ObjectMapper objectMapper,
      FbErrorReporter errorReporter,
      FbSharedPreferences prefs) {
    this.clock = clock;
    this.objectMapper = objectMapper;
    this.errorReporter = errorReporter;
    this.prefs = prefs;
  }

  public String getInterstitialId() {
    return FeedNuxBubbleInterstitialInfo.forControllerClass(getClass()).interstitialId;
  }

  public InterstitialControllerState getInterstitialState(InterstitialTrigger trigger) {
    String nuxHistoryStr = prefs.getString(getInfo().prefKey, "");
    InterstitialControllerState controllerState;
    // When no history has been recorded under the key yet, the bubble is eligible.
    if (StringUtil.isEmpty(nuxHistoryStr)) {
      controllerState = InterstitialControllerState.ELIGIBLE;
    } else {
      try {
        NuxHistory nuxHistory = objectMapper.readValue(nuxHistoryStr, NuxHistory.class);
        // A decoded history decides for itself against the injected clock, so time-based rules
        // live in NuxHistory.shouldShow.
        controllerState = nuxHistory.shouldShow(clock) ? InterstitialControllerState.ELIGIBLE : InterstitialControllerState.INELIGIBLE;
      } catch (IOException e) {
        // Unreadable history is reported and treated as eligible, so a corrupt stored value does
        // not block the bubble here.
        errorReporter.softReport("nux_history_decode_fail", e);
        controllerState = InterstitialControllerState.ELIGIBLE;
      }
    }
    return controllerState;
  }

  public ImmutableList<InterstitialTrigger> getTriggers() {
    return ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_LOADED));
  }

  public long getMinDelayMillis() {
    // 600,000 ms is ten minutes.
    return 600_000L;
  }

  public @Nullable Intent getIntent(Context context) {
    return null;
  }

  public ImmutableMap<String, String> getLoggingParams() {
    return ImmutableMap.of();
  }

  public Class<? extends Parcelable> getStateClass() {
    return null;
  }

  public void onRestoreState(Parcelable state) {}

  private FeedNuxBubbleInterstitialInfo getInfo() {
    if (info == null) {
      info = FeedNuxBubbleInterstitialInfo.forControllerClass(getClass());
    }
    return info;
  }
}
