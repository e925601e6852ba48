/*
 * Shows one StoryAttachmentViewShare per sub-attachment, stacked vertically, reusing the children
 * of the earlier bind. Extra children are removed from the end, missing ones are created and
 * appended, and child i is rebound to sub-attachment i with this view's render context.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.graphql.model.GraphQLStoryAttachment;

import java.util.List;

/**
 * An attachment made of sub-attachments (a multi-share): one share view per sub-attachment, in
 * order. Child views are kept and rebound on the next bind.
 */
public class StorySubAttachmentViewBase extends StoryAttachmentView {
  public StorySubAttachmentViewBase(Context context) {
    this(context, null);
  }

  public StorySubAttachmentViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.VERTICAL);
    TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.ATTACHMENT);
  }

  @Override
  protected void bindAttachmentContent(GraphQLStoryAttachment attachment) {
    List<GraphQLStoryAttachment> subattachments = attachment.getSubattachments();
    // A null list counts as zero sub-attachments.
    int count = subattachments == null ? 0 : subattachments.size();
    // Trimming from the end keeps the first children; three children for two sub-attachments
    // removes only the third.
    while (getChildCount() > count) {
      removeViewAt(getChildCount() - 1);
    }
    for (int i = 0; i < count; i++) {
      StoryAttachmentViewShare child;
      if (i < getChildCount()) {
        // The cast holds because this loop is the only place that adds children, and it adds share
        // views only.
        child = (StoryAttachmentViewShare) getChildAt(i);
      } else {
        child = new StoryAttachmentViewShare(getContext());
        addView(child);
      }
      child.bindAttachment(subattachments.get(i), renderContext);
    }
    // With no sub-attachments the view takes no space.
    setVisibility(count == 0 ? View.GONE : View.VISIBLE);
  }

  @Override
  protected View getRootAttachmentView() {
    return this;
  }
}
