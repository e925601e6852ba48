/*
 * Ties a subscriber to location change events by naming that class as its event type.
 */
package com.facebook.pages.promotion.event;

public abstract class PagesPromotionEvents$LocationChangeEventSubscriber
    extends PagesPromotionEventSubscriber<PagesPromotionEvents$LocationChangeEvent> {
  @Override
  public Class<PagesPromotionEvents$LocationChangeEvent> getEventClass() {
    return PagesPromotionEvents$LocationChangeEvent.class;
  }
}
