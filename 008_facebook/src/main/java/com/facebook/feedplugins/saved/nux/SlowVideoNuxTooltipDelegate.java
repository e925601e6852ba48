/*
 * Caret tooltip delegate for the saved slow-video NUX, built by assisted injection with a message
 * resource id and story ids that go to the base class. shouldShowNux allows the tooltip only when
 * the feed unit yields a story, the connection quality is known and ranks below GOOD, and the
 * interstitial manager has a SavedCaretNuxInterstitialController for the feed story caret trigger.
 * The checks run in that order and stop at the first one that fails.
 */
package com.facebook.feedplugins.saved.nux;

import android.content.res.Resources;

import javax.inject.Inject;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.http.observer.ConnectionQuality;
import com.facebook.inject.Assisted;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.google.common.collect.ImmutableSet;

public class SlowVideoNuxTooltipDelegate extends CaretNuxTooltipDelegateBase {

  private static final InterstitialTrigger interstitialTrigger =
      new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET);

  /**
   * Supplies the current connection quality each time shouldShowNux is asked.
   */
  private final FbDataConnectionManager connectionManager;

  @Inject
  public SlowVideoNuxTooltipDelegate(
      @Assisted final Integer nuxMessage,
      @Assisted final ImmutableSet<String> ids,
      Resources resources,
      FbErrorReporter errorReporter,
      SaveAnalyticsLogger analyticsLogger,
      InterstitialManager interstitialManager,
      final FbDataConnectionManager connectionManager) {
    super(errorReporter, ids, resources, analyticsLogger, interstitialManager, nuxMessage);
    this.connectionManager = connectionManager;
  }

  @Override
  public final boolean shouldShowNux(FeedUnit feedUnit) {
    // getStory comes from the base class; a feed unit with no story behind it never shows the NUX.
    if (!getStory(feedUnit).isPresent()) {
      return false;
    }

    // Only show on a known connection that is worse than good.
    ConnectionQuality connectionQuality = connectionManager.getConnectionQuality();
    // The rank comes from ConnectionQuality's own compareTo, so GOOD and everything ranked above
    // it are rejected.
    if (connectionQuality.equals(ConnectionQuality.UNKNOWN) ||
        connectionQuality.compareTo(ConnectionQuality.GOOD) >= 0) {
      return false;
    }

    // Without a controller of this class registered for the caret trigger, the tooltip stays
    // hidden.
    if (interstitialManager.getControllerForTrigger(
        interstitialTrigger, SavedCaretNuxInterstitialController.class) == null) {
      return false;
    }

    return true;
  }
}
