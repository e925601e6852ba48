package com.facebook.feed.ui.attachments;

/**
 * Lets one inline video of the feed play at a time: the one that starts stops the one before.
 */
class InlineVideoPlaybackCoordinator {
  private static StoryAttachmentViewInlineVideo current;

  private final StoryAttachmentViewInlineVideo videoAttachment;

  InlineVideoPlaybackCoordinator(StoryAttachmentViewInlineVideo videoAttachment) {
    this.videoAttachment = videoAttachment;
  }

  /** Plays the attachment's video if it wants to play, after stopping any other one. */
  void resume() {
    synchronized (InlineVideoPlaybackCoordinator.class) {
      if (current != null && current != videoAttachment) {
        current.pauseForOther();
      }
      current = videoAttachment;
    }
    videoAttachment.applyTargetState();
  }

  void onVideoCompleted() {
    release();
  }

  void release() {
    synchronized (InlineVideoPlaybackCoordinator.class) {
      if (current == videoAttachment) {
        current = null;
      }
    }
  }
}
