package com.facebook.feed.longpress;

/**
 * The holder of the feed's tabs: swiping between tabs is turned off while the sticker modal is
 * up and back on when it goes.
 */
public interface RecentStickerModalController$TabSwipeController {
  void disableTabSwipe();

  void enableTabSwipe();
}
