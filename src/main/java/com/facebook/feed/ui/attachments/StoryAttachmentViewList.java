package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;

/**
 * A list attachment: its title and caption, with its image when it has one.
 */
public class StoryAttachmentViewList extends StoryAttachmentViewShare {
  public StoryAttachmentViewList(Context context) {
    this(context, null);
  }

  public StoryAttachmentViewList(Context context, AttributeSet attrs) {
    super(context, attrs, 0, R.layout.feed_story_attachment_style_base);
  }
}
