package com.facebook.ui.emoji;

/**
 * The big drawables of single-emoji messages.
 */
public interface BigEmojis {
  /**
   * The drawable resource of the big form of the emoji, or 0 when it has none.
   */
  int getEmojiResourceId(Emoji emoji);
}
