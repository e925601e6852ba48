/*
 * Supplies the news-feed flyout's comment row, which extends the shared flyout comment view with a
 * story-style attachments section. The constructor passes the newsfeed flyout type to the parent,
 * then looks up the attachments section view and an injected attachment-style helper. bindComment
 * forwards to the parent unless shouldSkipComment rejects the comment. bindAttachments and
 * hasSupportedAttachmentStyle both read the inherited currentComment.
 */
package com.facebook.feed.flyout;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.ui.attachments.StoryAttachmentsSection;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.inject.FbInjector;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment;
import com.facebook.ufiservices.flyout.views.FlyoutCommentView;
import com.facebook.ufiservices.module.AttachmentStyleUtil_UfiSupportedAttachmentStyleMethodAutoProvider;
import com.fasterxml.jackson.databind.JsonNode;

public class FeedFlyoutCommentView extends FlyoutCommentView {

  private StoryAttachmentsSection attachmentsSection;
  public static final Class<?> tagClass = FeedFlyoutCommentView.class;

  private AttachmentStyleUtil styleUtil;

  public FeedFlyoutCommentView(Context context) {
    super(context, UFIFlyoutFragment.FlyoutType.FLYOUT_NEWSFEED);
    initViews(context);
  }

  private void initViews(Context context) {
    attachmentsSection = (StoryAttachmentsSection) getView(R.id.feed_flyout_comment_attachments);
    styleUtil = (AttachmentStyleUtil) AttachmentStyleUtil_UfiSupportedAttachmentStyleMethodAutoProvider
        .getInstance(FbInjector.get(context));
  }

  /**
   * Returns the news-feed flyout row layout resource for this view type.
   */
  protected int getLayoutId() {
    return R.layout.fragment_news_feed_flyout_comment_row_view;
  }

  @Override
  public void bindComment(GraphQLComment comment, boolean threadedMode,
      boolean isExpandedComment, boolean truncateHeight, JsonNode identifyingAnalytics) {

    // A skipped comment binds nothing, so the row keeps whatever content it already showed.
    if (!shouldSkipComment(comment)) {
      super.bindComment(comment, threadedMode, isExpandedComment, truncateHeight, identifyingAnalytics);
    }
  }

  /**
   * Attachments render with the PERMALINK context only if the comment has attachments, their style
   * is recognized and isEmpty is false; otherwise the section is hidden with GONE.
   */
  protected void bindAttachments(boolean isEmpty) {
    if (currentComment.hasAttachments()
        && hasSupportedAttachmentStyle()
        && !isEmpty) {
      attachmentsSection.bind(currentComment, StoryRenderContext.PERMALINK);
    } else {
      attachmentsSection.setVisibility(View.GONE);
    }
  }

  private boolean hasSupportedAttachmentStyle() {
    // UNSET_OR_UNRECOGNIZED_ENUM_VALUE is the only result treated as unsupported; any other style
    // counts as supported.
    return styleUtil.getAttachmentStyle(currentComment.getAttachments())
        != GraphQLStoryAttachmentStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
