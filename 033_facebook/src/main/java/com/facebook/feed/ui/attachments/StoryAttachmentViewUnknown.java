/*
 * Fallback attachment view that shows only the attachment's title and, as the subtitle, a fixed
 * text followed by the attachment's style list. The constructor inflates the layout, makes it
 * vertical with a bordered background, and tags the view and both text fields for tracking.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.feed.ui.DepthAwareView;
import com.facebook.graphql.model.GraphQLStoryAttachment;

public class StoryAttachmentViewUnknown extends StoryAttachmentView
    implements DepthAwareView {
  private final TextView titleView;
  private final TextView subtitleView;

  public StoryAttachmentViewUnknown(Context context) {
    this(context, null);
  }

  public StoryAttachmentViewUnknown(Context context, AttributeSet attrs) {
    super(context, attrs);

    setContentView(R.layout.feed_story_attachment_unknown);

    setOrientation(LinearLayout.VERTICAL);
    setBackgroundResource(R.drawable.feed_story_attachment_base_bg_beta);
    // setPadding takes pixels, so this is 2 px on each side regardless of screen density.
    setPadding(2, 2, 2, 2);
    setLayoutParams(
        new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.FILL_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ));

    titleView = (TextView) getView(R.id.story_attachment_title);
    subtitleView = (TextView) getView(R.id.story_attachment_subtitle);

    TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.ATTACHMENT);
    TrackingNodes.setTrackingNode(titleView, TrackingNodes.TrackingNode.TITLE);
    TrackingNodes.setTrackingNode(subtitleView, TrackingNodes.TrackingNode.SUBTITLE);
  }

  @Override
  protected void bindAttachmentContent(GraphQLStoryAttachment storyAttachment) {
    titleView.setText(
        storyAttachment.getTitle());
    // The style list's toString is appended, e.g. a list of two styles prints both names in
    // brackets after the fixed text.
    subtitleView.setText(
        "Bug report me! (Internal build only) " + storyAttachment.getStyleList().toString());
  }

  /**
   * The view itself is the root, since its content view fills it directly.
   */
  @Override
  protected View getRootAttachmentView() {
    return this;
  }
}
