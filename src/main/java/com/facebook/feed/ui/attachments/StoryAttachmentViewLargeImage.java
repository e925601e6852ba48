package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;

/**
 * A shared link whose target image is shown large, above the title and caption.
 */
public class StoryAttachmentViewLargeImage extends StoryAttachmentViewShare {
  public StoryAttachmentViewLargeImage(Context context) {
    this(context, null);
  }

  public StoryAttachmentViewLargeImage(Context context, AttributeSet attrs) {
    super(context, attrs, 0, R.layout.feed_story_attachment_style_large_image);
  }
}
