package com.facebook.feedplugins.saved.nux;

import android.content.res.Resources;

import com.facebook.analytics.CurationSurface;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.feed.tooltip.MenuButtonTooltipTriggerManager$TooltipDelegate;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

/**
 * A save NUX tooltip on the story menu button (the caret). It is shown only on the stories whose
 * cache ids the trigger passed in, and only when the subclass's shouldShowNux agrees. Showing it
 * uses up the caret interstitial and logs a NUX impression.
 */
public abstract class CaretNuxTooltipDelegateBase implements MenuButtonTooltipTriggerManager$TooltipDelegate {

  private static final InterstitialTrigger CARET_TRIGGER =
      new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET);

  private final FbErrorReporter errorReporter;
  private final ImmutableSet<String> ids;
  private final Resources resources;
  private final SaveAnalyticsLogger analyticsLogger;
  protected final InterstitialManager interstitialManager;
  private final Integer nuxMessage;

  protected CaretNuxTooltipDelegateBase(
      FbErrorReporter errorReporter,
      ImmutableSet<String> ids,
      Resources resources,
      SaveAnalyticsLogger analyticsLogger,
      InterstitialManager interstitialManager,
      Integer nuxMessage) {
    this.errorReporter = errorReporter;
    this.ids = ids;
    this.resources = resources;
    this.analyticsLogger = analyticsLogger;
    this.interstitialManager = interstitialManager;
    this.nuxMessage = nuxMessage;
  }

  /**
   * Whether this NUX applies to the unit; called only for units among the trigger's ids.
   */
  public abstract boolean shouldShowNux(FeedUnit feedUnit);

  @Override
  public boolean shouldShowTooltip(FeedUnit feedUnit) {
    return feedUnit != null
        && feedUnit.getCacheId() != null
        && ids.contains(feedUnit.getCacheId())
        && shouldShowNux(feedUnit);
  }

  @Override
  public void onTooltipShown(FeedUnit feedUnit) {
    // The caret interstitial is used up, so it is not offered again before its delay has passed.
    InterstitialController controller = interstitialManager.getControllerForTrigger(CARET_TRIGGER);
    if (controller != null) {
      interstitialManager.getImpressionTracker().markShown(controller.getInterstitialId());
    } else {
      errorReporter.softReport(getClass().getSimpleName(),
          "Caret NUX tooltip shown without an eligible caret interstitial");
    }
    Optional<GraphQLStory> story = getStory(feedUnit);
    if (story.isPresent()) {
      analyticsLogger.logNuxImpression(story.get().getId(), null, CurationSurface.NATIVE_STORY,
          null, story.get().getTrackingCodes());
    }
  }

  @Override
  public void onTooltipDismissed(FeedUnit feedUnit) {
    // Nothing to undo: the impression was recorded when the tooltip was shown.
  }

  @Override
  @Nullable
  public String getTooltipText() {
    return resources.getString(nuxMessage);
  }

  @Override
  @Nullable
  public String getTooltipTitle() {
    return null;
  }

  /**
   * The unit as a story; absent for units that are not stories.
   */
  protected static Optional<GraphQLStory> getStory(FeedUnit feedUnit) {
    return feedUnit instanceof GraphQLStory
        ? Optional.of((GraphQLStory) feedUnit)
        : Optional.<GraphQLStory>absent();
  }
}
