package com.facebook.feed.ui.attachments;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows every touch on the album's pager to its gesture detector, and leaves the touch to the
 * pager, so swiping still turns the pages.
 */
/* package */ class StoryAttachmentViewAlbum$2 implements View.OnTouchListener {
  final StoryAttachmentViewAlbum album;

  StoryAttachmentViewAlbum$2(StoryAttachmentViewAlbum album) {
    this.album = album;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (album.gestureDetector != null) {
      album.gestureDetector.onTouchEvent(event);
    }
    return false;
  }
}
