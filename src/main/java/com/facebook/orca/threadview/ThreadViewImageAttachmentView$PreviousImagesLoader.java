package com.facebook.orca.threadview;

import com.facebook.messaging.photos.service.PhotoMessageItem;
import com.google.common.collect.ImmutableList;

/**
 * Gives the image view the photos sent earlier in the thread, read when they are needed.
 */
public interface ThreadViewImageAttachmentView$PreviousImagesLoader {
  ImmutableList<PhotoMessageItem> getPreviousImages();
}
