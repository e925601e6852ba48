package com.facebook.ufiservices.cache;

import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.media.StickerItem;

import javax.annotation.Nullable;

/**
 * What the viewer put in a comment box: the text (mentions encoded) and an optional photo or
 * sticker, for the feedback it is meant for.
 */
public class PendingCommentInputEntry {
  public final String feedbackId;
  public final String legacyApiPostId;
  public final String text;
  @Nullable public final MediaItem mediaItem;
  @Nullable public final StickerItem stickerItem;

  public PendingCommentInputEntry(
      String feedbackId,
      String legacyApiPostId,
      String text,
      @Nullable MediaItem mediaItem,
      @Nullable StickerItem stickerItem) {
    this.feedbackId = feedbackId;
    this.legacyApiPostId = legacyApiPostId;
    this.text = text;
    this.mediaItem = mediaItem;
    this.stickerItem = stickerItem;
  }
}
