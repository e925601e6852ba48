/*
 * Declares the subscriber type for the product like-updated event: subclasses write only the
 * handler, and getEventClass names the event they receive.
 */
package com.facebook.localcontent.event;

import com.facebook.content.event.FbEventSubscriber;

public abstract class LocalContentEvents$PageProductLikeUpdatedSubscriber
    extends FbEventSubscriber<LocalContentEvents$PageProductLikeUpdatedEvent> {

  @Override
  public Class<LocalContentEvents$PageProductLikeUpdatedEvent> getEventClass() {
    return LocalContentEvents$PageProductLikeUpdatedEvent.class;
  }
}
