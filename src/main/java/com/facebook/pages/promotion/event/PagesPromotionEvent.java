package com.facebook.pages.promotion.event;

import com.facebook.content.event.FbEvent;

/**
 * An event of the page promotion (boost) screens, posted on their {@link PagesPromotionEventBus}.
 */
public abstract class PagesPromotionEvent implements FbEvent {
}
