package com.facebook.attachments.videos.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Video attachment that plays only full screen: the cover it shows in the feed is where the
 * player opens from.
 */
public class FullscreenVideoAttachmentView extends BaseVideoAttachmentView
    implements VideoPlayerAttachment {
  public FullscreenVideoAttachmentView(Context context) {
    super(context);
  }

  public FullscreenVideoAttachmentView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public View getVideoAnchorView() {
    return coverImage;
  }
}
