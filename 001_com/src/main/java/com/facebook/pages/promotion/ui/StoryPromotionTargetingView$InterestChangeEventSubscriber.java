/*
 * Reacts to interest change events from the promotion event bus, where the view registers it in
 * registerSubscribers. It swaps in the event's interests, refreshes the label, then posts a
 * targeting change built from the updated state.
 */
package com.facebook.pages.promotion.ui;

import com.facebook.pages.promotion.event.PagesPromotionEvents$InterestChangeEvent;
import com.facebook.pages.promotion.event.PagesPromotionEvents$InterestChangeEventSubscriber;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

class StoryPromotionTargetingView$InterestChangeEventSubscriber
  extends PagesPromotionEvents$InterestChangeEventSubscriber
{
  final StoryPromotionTargetingView targetingView;

  StoryPromotionTargetingView$InterestChangeEventSubscriber(StoryPromotionTargetingView targetingView)
  {
    this.targetingView = targetingView;
  }
  
  @Override
  public void onEvent(@Nonnull PagesPromotionEvents$InterestChangeEvent event)
  {
    // A null event throws NullPointerException before any view state changes.
    Preconditions.checkNotNull(event);
    this.targetingView.interests = event.interests;
    this.targetingView.updateInterestText();
    // Runs after the assignment, so getTargetingData already sees the new interests.
    this.targetingView.notifyTargetingChanged();
  }
}
