package com.facebook.feedplugins.lifeevent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.feed.ui.attachments.StoryAttachmentView;
import com.facebook.graphql.model.GraphQLStoryAttachment;

/**
 * The attachment of a life event story: the event's title, and its description below it. The
 * one view class that LifeEventAttachmentSupportDeclaration registers with both the controller
 * and the view pool.
 */
public class LifeEventAttachmentView extends StoryAttachmentView {
  private final TextView titleView;
  private final TextView subtitleView;

  public LifeEventAttachmentView(Context context) {
    super(context);
    setContentView(R.layout.feed_story_attachment_unknown);
    setOrientation(LinearLayout.VERTICAL);
    setLayoutParams(
        new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    titleView = (TextView) getView(R.id.story_attachment_title);
    subtitleView = (TextView) getView(R.id.story_attachment_subtitle);
    TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.ATTACHMENT);
    TrackingNodes.setTrackingNode(titleView, TrackingNodes.TrackingNode.TITLE);
    TrackingNodes.setTrackingNode(subtitleView, TrackingNodes.TrackingNode.SUBTITLE);
  }

  @Override
  protected void bindAttachmentContent(GraphQLStoryAttachment attachment) {
    titleView.setText(attachment.getTitleOrEmpty());
    // A life event without a description shows its title alone.
    String description = attachment.getCaption();
    subtitleView.setText(description);
    subtitleView.setVisibility(description == null ? View.GONE : View.VISIBLE);
  }

  @Override
  protected View getRootAttachmentView() {
    return this;
  }
}
