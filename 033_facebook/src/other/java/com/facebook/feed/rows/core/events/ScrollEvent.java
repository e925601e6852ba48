package com.facebook.feed.rows.core.events;

/**
 * Scroll event with no key.
 */
public class ScrollEvent implements KeyedEvent<Void> {
  /**
   * The key is always null, so subscribers registered without a key receive this event.
   */
  public static final Void key = null;

  public Void key() {
    return getKey();
  }
  public Void getKey() {
    return key;
  }
}
