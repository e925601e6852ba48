package com.facebook.common.eventbus;

/**
 * An event that knows how to hand itself to its kind of handler.
 */
public abstract class TypedEvent<H extends TypedHandler> {
  public abstract void dispatch(H handler);
}
