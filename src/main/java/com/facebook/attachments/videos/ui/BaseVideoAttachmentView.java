package com.facebook.attachments.videos.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.widget.images.UrlImage;

/**
 * Base of the video attachment views of the feed: a cover image with the video's duration over
 * its corner.
 */
public class BaseVideoAttachmentView extends FrameLayout {
  protected final UrlImage coverImage;
  protected final TextView durationText;
  private final int[] location = new int[2];

  public BaseVideoAttachmentView(Context context) {
    this(context, null);
  }

  public BaseVideoAttachmentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    coverImage = new UrlImage(context);
    addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    durationText = new TextView(context);
    addView(durationText, new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
  }

  /** Whether a view whose top is at y lies between the visible top and bottom. */
  public static boolean isInVisibleRange(int y, int visibleTop, int visibleBottom) {
    return y >= visibleTop && y <= visibleBottom;
  }

  /** The y of this view's top in its window. */
  public int getVerticalLocationInWindow() {
    getLocationInWindow(location);
    return location[1];
  }

  public void setDurationText(String text) {
    durationText.setText(text);
  }

  public UrlImage getCoverImage() {
    return coverImage;
  }
}
