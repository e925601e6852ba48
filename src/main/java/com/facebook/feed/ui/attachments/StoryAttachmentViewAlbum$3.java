package com.facebook.feed.ui.attachments;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A single tap on the album opens the photo at the current page in the gallery.
 */
/* package */ class StoryAttachmentViewAlbum$3 extends GestureDetector.SimpleOnGestureListener {
  final StoryAttachmentViewAlbum album;

  StoryAttachmentViewAlbum$3(StoryAttachmentViewAlbum album) {
    this.album = album;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent event) {
    album.openGallery();
    return true;
  }
}
