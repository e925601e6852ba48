/*
 * Listener for the header's feedback bar; it routes button presses to the fragment's
 * collaborators. Share is forwarded to the fragment listener when one is set. A like toggle goes
 * to the UFI controller together with the story's tracking codes, which are present only when
 * billing is enabled. A feedback tap logs a flyout event built from the parent story and then
 * opens the flyout for that story's feedback. Tag and menu presses do nothing; onCreateView()
 * disables both buttons.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import android.app.Activity;
import android.view.View;

import com.facebook.photos.consumptiongallery.Feedback;
import com.facebook.photos.galleryutil.Measuring;

class ConsumptionSnowflakeFragment$5 implements SnowflakeUfi$SnowflakeUfiListener {
  final ConsumptionSnowflakeFragment fragment;

  ConsumptionSnowflakeFragment$5(ConsumptionSnowflakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTagClicked() {

  }

  @Override
  public void onShareClicked() {
    if (fragment.fragmentListener != null) {
      fragment.fragmentListener.onShareClicked();
    }
  }

  @Override
  public void onMenuClicked() {

  }

  @Override
  public void onLikeToggled(Feedback feedback, boolean newValue) {
    // getStoryJson() is null unless there is a story and billing is enabled.
    fragment.ufiController.setFeedbackLiked(
        feedback, newValue, fragment.getStoryJson(), fragment.getAnalyticsTag());
  }

  @Override
  public void onFeedbackClicked(Feedback feedback, View anchor) {
    // Without a parent story there is no story feedback to show, so the tap is ignored.
    if (fragment.story != null) {
      Measuring.measureViewRect(((Activity) fragment.getContext()).getWindow(), anchor);
      fragment.analyticsLogger.reportEvent(fragment.ufiAnalyticsEventBuilder.buildFlyoutEvent(
          fragment.story.isSponsored(),
          null,
          fragment.story.getFeedback().getId(),
          fragment.story.getFeedback().getFeedbackKey(),
          fragment.story.getTracking(),
          fragment.getAnalyticsTag()));
      fragment.ufiController.showFlyoutForFeedback(fragment.story.getFeedback());
    }
  }
}
