package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;

/**
 * An attachment of a large image gallery: its first image shown large, above the title and
 * caption.
 */
public class StoryAttachmentViewLargeImageGallery extends StoryAttachmentViewShare {
  public StoryAttachmentViewLargeImageGallery(Context context) {
    this(context, null);
  }

  public StoryAttachmentViewLargeImageGallery(Context context, AttributeSet attrs) {
    super(context, attrs, 0, R.layout.feed_story_attachment_style_large_image);
  }
}
