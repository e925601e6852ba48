package com.facebook.feed.rows.sections.attachments;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.sections.attachments.ui.CollageAttachmentView;
import com.facebook.feed.ui.rowtype.FeedRowType;

/**
 * Row type of the collage attachment row: a fresh CollageAttachmentView per row.
 */
class CollageAttachmentPartDefinition$1 extends FeedRowType {
  @Override
  public View createView(ViewGroup parent) {
    return new CollageAttachmentView(parent.getContext());
  }
}
