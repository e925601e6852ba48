package com.facebook.feed.ui.attachments;

/**
 * What the inline video attachment wants its player to do; applyTargetState brings the player
 * there.
 */
enum StoryAttachmentViewInlineVideo$TargetStateType {
  TARGET_IDLE,
  TARGET_PLAY_VIDEO
}
