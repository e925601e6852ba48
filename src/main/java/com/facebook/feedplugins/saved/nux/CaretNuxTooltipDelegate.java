package com.facebook.feedplugins.saved.nux;

import android.content.res.Resources;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.graphql.enums.GraphQLStorySaveNuxType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySaveInfo;
import com.facebook.inject.Assisted;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The save NUX shown after the viewer spent some time away from a story (on its link or in its
 * video). It applies to a story whose save info asks for this NUX type, when the time away lies
 * within the story's consume durations (seconds; a maximum of 0 or less means no upper bound).
 */
public class CaretNuxTooltipDelegate extends CaretNuxTooltipDelegateBase {

  private static final InterstitialTrigger interstitialTrigger =
      new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET);

  private final long elapsedTimeMs;
  private final GraphQLStorySaveNuxType nuxType;

  /**
   * nuxMessage, elapsedTimeMs, ids and nuxType come from the caller through the provider's get;
   * the other arguments are injected.
   */
  @Inject
  public CaretNuxTooltipDelegate(
      @Assisted Integer nuxMessage,
      @Assisted Long elapsedTimeMs,
      @Assisted ImmutableSet<String> ids,
      @Assisted GraphQLStorySaveNuxType nuxType,
      Resources resources,
      FbErrorReporter errorReporter,
      SaveAnalyticsLogger analyticsLogger,
      InterstitialManager interstitialManager) {
    super(errorReporter, ids, resources, analyticsLogger, interstitialManager, nuxMessage);
    this.elapsedTimeMs = elapsedTimeMs;
    this.nuxType = nuxType;
  }

  @Override
  public final boolean shouldShowNux(FeedUnit feedUnit) {
    Optional<GraphQLStory> story = getStory(feedUnit);
    if (!story.isPresent()) {
      return false;
    }
    GraphQLStorySaveInfo saveInfo = story.get().getSaveInfo();
    if (saveInfo == null || saveInfo.getStorySaveNuxType() != nuxType) {
      return false;
    }
    long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTimeMs);
    if (elapsedSeconds < saveInfo.getStorySaveNuxMinConsumeDuration()) {
      return false;
    }
    int maxSeconds = saveInfo.getStorySaveNuxMaxConsumeDuration();
    if (maxSeconds > 0 && elapsedSeconds > maxSeconds) {
      return false;
    }
    // The saved caret controller must be eligible for the caret trigger; null means it is not.
    return interstitialManager.getControllerForTrigger(
        interstitialTrigger, SavedCaretNuxInterstitialController.class) != null;
  }
}
