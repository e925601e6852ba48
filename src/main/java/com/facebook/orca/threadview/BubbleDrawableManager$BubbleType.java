package com.facebook.orca.threadview;

/**
 * The kinds of message bubble a BubbleDrawableManager draws: the sender's and the other users'
 * text and audio bubbles, and the masks that clip images into bubble shape.
 */
public enum BubbleDrawableManager$BubbleType {
  ME_USER_BUBBLE,
  OTHER_USER_BUBBLE,
  ME_USER_MASK,
  OTHER_USER_MASK,
  ME_USER_AUDIO_BUBBLE,
  ME_USER_AUDIO_BUBBLE_HIGHLIGHTED,
  OTHER_USER_AUDIO_BUBBLE,
  OTHER_USER_AUDIO_BUBBLE_HIGHLIGHTED,
  ME_THUMBNAIL_MASK,
  OTHER_THUMBNAIL_MASK,
  MULTI_IMAGE_SHARE_MASK,
  TYPING_INDICATOR_BUBBLE
}
