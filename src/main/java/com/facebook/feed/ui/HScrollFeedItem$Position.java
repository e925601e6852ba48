package com.facebook.feed.ui;

/**
 * Where an item sits in a horizontally scrolling feed unit: the first page, the last, or one in
 * between. Edge pages are laid out differently from inner ones.
 */
public enum HScrollFeedItem$Position {
  FIRST,
  INNER,
  LAST
}
