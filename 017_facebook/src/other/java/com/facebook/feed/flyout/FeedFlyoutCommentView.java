/*
 * Newsfeed version of the flyout comment row: it builds on FlyoutCommentView with the
 * FLYOUT_NEWSFEED type, skips rebinding a comment that is already bound, and renders attachments
 * through a StoryAttachmentsSection inflated lazily from a stub. The section is shown only when
 * the comment has attachments, the style util finds a recognised style for the first attachment,
 * and inline reply composition is off; otherwise an already inflated section is hidden. Attachment
 * views that lack their own long-click listener get the row's long-click listener.
 */
package com.facebook.feed.flyout;

import android.content.Context;
import android.util.AttributeSet;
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
  /**
   * Null until the first comment with a renderable attachment is bound; after that it is reused
   * and only toggled between visible and gone.
   */
  private StoryAttachmentsSection attachmentsSection;

  public FeedFlyoutCommentView(Context context) {
    super(context, FlyoutType.FLYOUT_NEWSFEED);
    initialize(context);
  }

  public FeedFlyoutCommentView(
      Context context,
      AttributeSet attrs,
      int defStyle) {
    super(context, attrs, 0, FlyoutType.FLYOUT_NEWSFEED, true);
    initialize(context);
  }

  private void initialize(Context context) {
    FbInjector fbInjector = FbInjector.get(context);
    // hasRenderableAttachment uses this style util to decide whether an attachment can be drawn.
    attachmentStyleUtil = AttachmentStyleUtil_UfiSupportedAttachmentStyleMethodAutoProvider.getInstance(fbInjector);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_news_feed_flyout_comment_row_view;
  }

  @Override
  public final void bindComment(
      GraphQLComment comment,
      boolean showInlineReplyComposition,
      boolean canLoadProfileOverlayCard,
      boolean isInFlyout,
      @Nullable JsonNode graphQLSource) {
    // When isCommentBound reports this comment as already bound, the bind is skipped and the row
    // is left as it is.
    if (!isCommentBound(comment)) {
      super.bindComment(
          comment,
          showInlineReplyComposition,
          canLoadProfileOverlayCard,
          isInFlyout,
          graphQLSource);
    }
  }

  @Override
  protected final void bindAttachments(boolean showInlineReplyComposition) {
    // Attachments are shown only when the comment has a renderable attachment style.
    if (boundComment.hasAttachments() && hasRenderableAttachment() &&
        !showInlineReplyComposition) {
      showAttachmentsSection();
      attachmentsSection.bind(boundComment, StoryRenderContext.PERMALINK);
      setLongClickListeners(attachmentsSection.getAttachmentViews());
    } else if (attachmentsSection != null) {
      attachmentsSection.setVisibility(View.GONE);
    }
  }

  private void setLongClickListeners(List<StoryAttachmentView> attachmentViews) {
    if (!attachmentViews.isEmpty()) {
      for (StoryAttachmentView v : attachmentViews) {
        // Views that set their own long-click handler keep it.
        if (!v.hasOwnLongClickListener()) {
          v.setOnLongClickListener(longClickListener);
        }
      }
    }
  }

  private void showAttachmentsSection() {
    if (attachmentsSection != null) {
      attachmentsSection.setVisibility(View.VISIBLE);
    } else {
      ViewStub attachmentsSectionStub = (ViewStub)getView(R.id.feed_flyout_comment_attachments_stub);
      // Inflating replaces the stub in the layout, so this happens once and later calls only make
      // the section visible again.
      attachmentsSection = (StoryAttachmentsSection) attachmentsSectionStub.inflate();
    }
  }

  private boolean hasRenderableAttachment() {
    // A first attachment whose style the util reports as UNSET_OR_UNRECOGNIZED_ENUM_VALUE counts
    // as not renderable.
    return attachmentStyleUtil.getStyle(boundComment.getFirstAttachment()) !=
        GraphQLStoryAttachmentStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
