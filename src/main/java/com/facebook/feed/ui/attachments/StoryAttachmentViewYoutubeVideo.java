package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A YouTube video: its preview with a play button; a tap opens the player.
 */
public class StoryAttachmentViewYoutubeVideo extends StoryAttachmentViewVideoFullScreenOnly {
  public StoryAttachmentViewYoutubeVideo(Context context) {
    this(context, null);
  }

  public StoryAttachmentViewYoutubeVideo(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
