package com.facebook.pages.promotion.event;

import com.facebook.pages.promotion.model.StoryPromotionTargeting;
import javax.annotation.Nullable;

/**
 * A promotion's audience targeting as the targeting view now shows it (null while incomplete).
 */
public class PagesPromotionEvents$TargetingChangeEvent extends PagesPromotionEvent {
  @Nullable public final StoryPromotionTargeting targeting;

  public PagesPromotionEvents$TargetingChangeEvent(@Nullable StoryPromotionTargeting targeting) {
    this.targeting = targeting;
  }
}
