/*
 * An event whose key is always null, so only null-key subscribers receive it.
 */
package com.facebook.feed.rows.core.events;

public class ScrollEvent implements KeyedEvent<Void> {

  @Override
  public Void getKey() {
    return getNoKey();
  }

  public static final Void NONE = null;

  public Void getNoKey() {
    return NONE;
  }
}
