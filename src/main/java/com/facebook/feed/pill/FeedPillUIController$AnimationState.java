package com.facebook.feed.pill;

/**
 * Where the new-stories pill is in its show and hide animation.
 */
public enum FeedPillUIController$AnimationState {
  HIDDEN,
  REVEALING,
  SHOWN,
  HIDING
}
