package com.facebook.share.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import javax.annotation.Nullable;

/**
 * The preview of a shared link or story. An overlay can be drawn over it (e.g. when the link
 * can't be shared), and it can be made hideable, so the user may remove it.
 */
public class SharePreviewLayout extends FrameLayout {
  private boolean hideable = true;

  public SharePreviewLayout(Context context) {
    super(context);
  }

  public SharePreviewLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SharePreviewLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setHideable(boolean hideable) {
    this.hideable = hideable;
  }

  public boolean isHideable() {
    return hideable;
  }

  /** Draws the drawable over the whole preview; null removes the overlay. */
  public void setOverlay(@Nullable Drawable overlay) {
    setForeground(overlay);
  }
}
