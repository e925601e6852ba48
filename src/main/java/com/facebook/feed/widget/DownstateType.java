package com.facebook.feed.widget;

/**
 * The pressed-state look of a feed view.
 */
public enum DownstateType {
  NEWSFEED_SHADOW,
  SUBSTORY_SHADOW,
  NO_SHADOW
}
