package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A video of a story that carries extra media info (as in a story set): its preview with a play button; a tap opens the player.
 */
public class StoryAttachmentViewVideoInStorySet extends StoryAttachmentViewVideoFullScreenOnly {
  public StoryAttachmentViewVideoInStorySet(Context context) {
    this(context, null);
  }

  public StoryAttachmentViewVideoInStorySet(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
