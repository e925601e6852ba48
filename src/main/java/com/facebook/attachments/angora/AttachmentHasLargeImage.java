package com.facebook.attachments.angora;

import com.facebook.drawee.interfaces.DraweeController;

import javax.annotation.Nullable;

/**
 * An attachment view with a large image above its text.
 */
public interface AttachmentHasLargeImage {
  void setLargeImageController(@Nullable DraweeController controller);

  /**
   * The image's height as a share of its width.
   */
  void setLargeImageAspectRatio(float aspectRatio);
}
