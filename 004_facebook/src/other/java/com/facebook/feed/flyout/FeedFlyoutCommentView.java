/*
 * Renders a comment row in the news-feed flyout and adds the attached story's attachments beneath
 * it. A comment passes through to the base binding unless shouldSkipBinding rejects it.
 * bindAttachments shows and binds an attachments section only when the attached story has
 * attachments, its first attachment maps to a recognized style and animation is off; otherwise it
 * hides any section already created. The section is inflated from a ViewStub once and reused
 * afterwards, and the row's long-click listener is added to attachment views that lack one.
 */
package com.facebook.feed.flyout;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.facebook.R;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.ui.attachments.StoryAttachmentView;
import com.facebook.feed.ui.attachments.StoryAttachmentsSection;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.inject.FbInjector;
import com.facebook.ufiservices.flyout.FlyoutType;
import com.facebook.ufiservices.flyout.views.FlyoutCommentView;
import com.facebook.ufiservices.module.AttachmentStyleUtil_UfiSupportedAttachmentStyleMethodAutoProvider;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import javax.annotation.Nullable;

public class FeedFlyoutCommentView extends FlyoutCommentView {

  private AttachmentStyleUtil attachmentStyleUtil;
  private StoryAttachmentsSection attachmentsSection;

  public FeedFlyoutCommentView(final Context context) {
    super(context, FlyoutType.FLYOUT_NEWSFEED);
    initAttachmentStyleUtil(context);
  }

  /**
   * Runs from the constructor, so the style util is set before hasSupportedAttachment can
   * dereference it.
   */
  private void initAttachmentStyleUtil(final Context context) {
    attachmentStyleUtil = AttachmentStyleUtil_UfiSupportedAttachmentStyleMethodAutoProvider
        .getInstance(FbInjector.get(context));
  }

  protected int getLayoutId() {
    return R.layout.fragment_news_feed_flyout_comment_row_view;
  }

  @Override
  public final void bindComment(final GraphQLComment node,
                      final boolean isLiked,
                      final boolean isLargePhoto,
                      final boolean showHeaderAttachments,
                      @Nullable final JsonNode legacyDataJsonNode) {

    if (!shouldSkipBinding(node)) {
      super.bindComment(node, isLiked, isLargePhoto, showHeaderAttachments, legacyDataJsonNode);
    }
  }

  protected final void bindAttachments(final boolean enableAnim) {
    // Because of short-circuit evaluation, the first attachment is only looked up for a story that
    // has attachments, and a true enableAnim always takes the hide branch.
    if (attachedStory.hasAttachments() && hasSupportedAttachment() && !enableAnim) {
      showAttachmentsSection();
      attachmentsSection.bind(attachedStory, StoryRenderContext.PERMALINK);
      attachLongClickListeners(attachmentsSection.getAttachmentViews());
    } else {
      // A row that has never shown attachments still holds the uninflated stub, so there is
      // nothing to hide.
      if (attachmentsSection != null) {
        attachmentsSection.setVisibility(View.GONE);
      }
    }
  }

  private void attachLongClickListeners(final List<StoryAttachmentView> attachmentViews) {
    if (!attachmentViews.isEmpty()) {
      for (final StoryAttachmentView attachmentView : attachmentViews) {
        // An attachment view's own long-click handler is kept rather than replaced by the row's
        // listener.
        if (!attachmentView.hasLongClickHandler()) {
          attachmentView.setOnLongClickListener(longClickListener);
        }
      }
    }
  }

  // Inflates the attachments stub on first use, afterwards only shows it again.
  private void showAttachmentsSection() {
    if (attachmentsSection != null) {
      attachmentsSection.setVisibility(View.VISIBLE);
    } else {
      final View stubView = getView(R.id.feed_flyout_comment_attachments_stub);
      // ViewStub.inflate swaps the stub out of the hierarchy, so the stub id cannot be found
      // again; keeping the section in the field lets later calls just toggle its visibility.
      attachmentsSection = (StoryAttachmentsSection) ((ViewStub) stubView).inflate();
    }
  }

  /**
   * Only the first attachment decides: if it maps to the unrecognized value, no section is shown
   * even when later attachments would qualify.
   */
  private boolean hasSupportedAttachment() {
    return attachmentStyleUtil.getSupportedStyle(attachedStory.getFirstAttachment()) !=
        GraphQLStoryAttachmentStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
