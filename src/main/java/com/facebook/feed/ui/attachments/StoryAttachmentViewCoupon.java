package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;

/**
 * A coupon attachment: its title and terms, with its image when it has one.
 */
public class StoryAttachmentViewCoupon extends StoryAttachmentViewShare {
  public StoryAttachmentViewCoupon(Context context) {
    this(context, null);
  }

  public StoryAttachmentViewCoupon(Context context, AttributeSet attrs) {
    super(context, attrs, 0, R.layout.feed_story_attachment_style_base);
  }
}
