/*
 * Ties a subscriber to interest change events by naming that class as its event type.
 */
package com.facebook.pages.promotion.event;

public abstract class PagesPromotionEvents$InterestChangeEventSubscriber
    extends PagesPromotionEventSubscriber<PagesPromotionEvents$InterestChangeEvent> {
  @Override
  public Class<PagesPromotionEvents$InterestChangeEvent> getEventClass() {
    return PagesPromotionEvents$InterestChangeEvent.class;
  }
}
