/*
 * Reacts to location change events from the promotion event bus, where the view registers it in
 * registerSubscribers. It replaces the view's locations, redraws the label, then posts a targeting
 * change built from the updated state.
 */
package com.facebook.pages.promotion.ui;

import com.facebook.pages.promotion.event.PagesPromotionEvents$LocationChangeEvent;
import com.facebook.pages.promotion.event.PagesPromotionEvents$LocationChangeEventSubscriber;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

class StoryPromotionTargetingView$LocationChangeEventSubscriber
  extends PagesPromotionEvents$LocationChangeEventSubscriber
{
  final StoryPromotionTargetingView targetingView;

  StoryPromotionTargetingView$LocationChangeEventSubscriber(StoryPromotionTargetingView targetingView)
  {
    this.targetingView = targetingView;
  }
  
  @Override
  public void onEvent(@Nonnull PagesPromotionEvents$LocationChangeEvent event)
  {
    // A null event throws NullPointerException before any view state changes.
    Preconditions.checkNotNull(event);
    this.targetingView.locations = event.locations;
    this.targetingView.updateLocationText();
    // Runs after the assignment, so getTargetingData already includes the new locations.
    this.targetingView.notifyTargetingChanged();
  }
}
