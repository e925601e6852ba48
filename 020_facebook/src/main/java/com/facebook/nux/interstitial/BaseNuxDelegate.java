/*
 * Stores one NUX's history as JSON in shared preferences and answers the bubble manager's
 * eligibility questions through the interstitial manager. The preference key and interstitial id
 * come from FeedNuxBubbleInterstitialInfo, looked up by the concrete subclass. The matching
 * interstitial controller is fetched from the manager and cached. Each mark method reads the
 * stored history, updates it, writes it back with a synchronous commit and then invalidates the
 * controller in the manager. markShown and markDismissed also log the event.
 */
package com.facebook.nux.interstitial;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.common.util.StringUtil;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.nux.NuxBubbleManager$NuxDelegate;
import com.facebook.nux.NuxHistory;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Base implementation of {@link NuxBubbleManager$NuxDelegate} that keeps the NUX history in shared preferences.
 */
public abstract class BaseNuxDelegate implements NuxBubbleManager$NuxDelegate {
  private final FbErrorReporter errorReporter;
  private final FbSharedPreferences prefs;
  private final Clock clock;
  private final InterstitialManager interstitialManager;
  private final ObjectMapper objectMapper;
  private FeedNuxBubbleInterstitialInfo interstitialInfo;
  private InterstitialController interstitialController;

  public BaseNuxDelegate(
      ObjectMapper objectMapper,
      FbErrorReporter errorReporter,
      FbSharedPreferences prefs,
      InterstitialManager interstitialManager,
      Clock clock) {
    this.objectMapper = objectMapper;
    this.errorReporter = errorReporter;
    this.prefs = prefs;
    this.interstitialManager = interstitialManager;
    this.clock = clock;
  }

  @Override
  public boolean isEligible(InterstitialTrigger trigger) {
    // False when the manager has no controller for this interstitial id. The second
    // getInterstitialController call only happens after a non-null result, so it reads the cached
    // field.
    return getInterstitialController() != null
        && interstitialManager.canShow(getInterstitialController(), trigger);
  }

  @Override
  public void markShown() {
    NuxHistory history = loadHistory();

    history.incrementViewCount();
    history.setLastShownTime(clock.now());

    // commit, unlike an asynchronous apply, finishes the write before the invalidate call below
    // runs.
    prefs
      .edit()
      .putString(getInterstitialInfo().prefKey, encodeHistory(history))
      .commit();
    interstitialManager.invalidate(getInterstitialController());

    interstitialManager
        .getEventLogger()
        .logShown(getInterstitialInfo().interstitialId);
  }

  @Override
  public void markDismissed() {
    // setDismissed returns the history, which makes this chained assignment possible.
    NuxHistory history = loadHistory().setDismissed(true);

    prefs
      .edit()
      .putString(getInterstitialInfo().prefKey, encodeHistory(history))
      .commit();
    interstitialManager.invalidate(getInterstitialController());

    interstitialManager
        .getEventLogger()
        .logDismissed(getInterstitialInfo().interstitialId);
  }

  @Override
  public void markCompleted() {
    NuxHistory history = loadHistory();

    // Unlike markShown and markDismissed, this path logs nothing to the event logger.
    history.markCompleted(clock);

    prefs
      .edit()
      .putString(getInterstitialInfo().prefKey, encodeHistory(history))
      .commit();
    interstitialManager.invalidate(getInterstitialController());
  }

  /**
   * If serialisation fails, the error is soft-reported and an empty string is stored. loadHistory
   * later reads that empty value as no history and returns a fresh NuxHistory.
   */
  private String encodeHistory(NuxHistory nuxHistory) {
    String nuxHistoryStr;
    try {
      nuxHistoryStr = objectMapper.writeValueAsString(nuxHistory);
    } catch (IOException e) {
      errorReporter.softReport("nux_history_encode_fail", e);
      nuxHistoryStr = "";
    }
    return nuxHistoryStr;
  }

  /**
   * Three outcomes: no stored value gives a new history, valid JSON is decoded, and unreadable
   * JSON is reported and replaced by a history marked dismissed.
   */
  private NuxHistory loadHistory() {
    String nuxHistoryStr = prefs.getString(getInterstitialInfo().prefKey, "");
    NuxHistory nuxHistory;
    if (StringUtil.isEmpty(nuxHistoryStr)) {
      nuxHistory = new NuxHistory();
    } else {
      try {
        nuxHistory = objectMapper.readValue(nuxHistoryStr, NuxHistory.class);
      } catch (IOException e) {
        errorReporter.softReport("nux_history_decode_fail", e);
        nuxHistory = new NuxHistory().setDismissed(true);
      }
    }
    return nuxHistory;
  }

  private FeedNuxBubbleInterstitialInfo getInterstitialInfo() {
    if (interstitialInfo == null) {
      // Keyed by the runtime subclass rather than by BaseNuxDelegate, and cached after the first
      // call.
      interstitialInfo = FeedNuxBubbleInterstitialInfo.forNuxDelegate(this.getClass());
    }
    return interstitialInfo;
  }

  private InterstitialController getInterstitialController() {
    if (interstitialController == null) {
      // Only a non-null result is cached; while the manager has no controller for the id, each
      // call asks again.
      interstitialController = interstitialManager.getInterstitialControllerForId(getInterstitialInfo().interstitialId);
    }
    return interstitialController;
  }
}
