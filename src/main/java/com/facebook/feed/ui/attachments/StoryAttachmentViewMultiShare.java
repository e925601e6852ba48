package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;

/**
 * A multi-share attachment: the shared set's title and caption, with its image when it has one.
 */
public class StoryAttachmentViewMultiShare extends StoryAttachmentViewShare {
  public StoryAttachmentViewMultiShare(Context context) {
    this(context, null);
  }

  public StoryAttachmentViewMultiShare(Context context, AttributeSet attrs) {
    super(context, attrs, 0, R.layout.feed_story_attachment_style_base);
  }
}
