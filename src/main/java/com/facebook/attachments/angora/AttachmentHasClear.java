package com.facebook.attachments.angora;

import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

/**
 * An attachment view whose image can be cleared to a placeholder.
 */
public interface AttachmentHasClear {
  void setClearableImage(@Nullable Drawable drawable);
}
