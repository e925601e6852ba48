package com.facebook.attachments.angora;

import com.facebook.drawee.interfaces.DraweeController;

import javax.annotation.Nullable;

/**
 * An attachment view with a small image beside its text.
 */
public interface AttachmentHasSideImage {
  void setSideImageController(@Nullable DraweeController controller);
}
