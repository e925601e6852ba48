package com.facebook.pages.promotion.event;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Handles one kind of {@link PagesPromotionEvent} from the page promotion event bus.
 */
public abstract class PagesPromotionEventSubscriber<T extends PagesPromotionEvent>
    extends FbEventSubscriber<T> {
}
