package com.facebook.feed.ui.attachments;

import android.content.Context;

import com.facebook.widget.CustomFrameLayout;

/**
 * One page of a story's sub-story gallery.
 */
public class SubStoryGalleryItemView extends CustomFrameLayout {
  public SubStoryGalleryItemView(Context context) {
    super(context);
  }
}
