package com.facebook.orca.audio;

/**
 * Who sent the audio message, and whether its bubble is highlighted.
 */
public enum AudioPlayerBubbleView$Type {
  SELF_NORMAL,
  SELF_HIGHLIGHTED,
  OTHER_NORMAL,
  OTHER_HIGHLIGHTED
}
