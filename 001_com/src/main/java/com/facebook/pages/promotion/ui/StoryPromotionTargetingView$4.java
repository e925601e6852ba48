/*
 * Listens to the age range seek bar. While the user drags, it rewrites the minimum and maximum age
 * labels. Only when the drag completes does it ask the view to post a targeting change, so events
 * are not sent for every intermediate position.
 */
package com.facebook.pages.promotion.ui;

import com.facebook.uicontrib.seekbar.OnRangeSeekBarChangeListener;

class StoryPromotionTargetingView$4
  implements OnRangeSeekBarChangeListener
{
  final StoryPromotionTargetingView targetingView;

  StoryPromotionTargetingView$4(StoryPromotionTargetingView targetingView)
  {
    this.targetingView = targetingView;
  }
  
  @Override
  public void onRangeChanged(float start, float end)
  {
    // The float is truncated, so 24.7 shows as "24".
    this.targetingView.ageMinText.setText(Integer.toString((int)start));
    String maxValue = Integer.toString((int)end);
    String maxText = maxValue;
    // The highest age is shown as open-ended
    if (65 == (int)end) {
      maxText = maxValue + "+";
    }
    this.targetingView.ageMaxText.setText(maxText);
  }
  
  @Override
  public void onRangeChangeCompleted(float start, float end)
  {
    this.targetingView.notifyTargetingChanged();
  }
}
