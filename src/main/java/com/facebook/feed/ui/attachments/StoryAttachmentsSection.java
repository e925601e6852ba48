package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.feed.module.AttachmentStyleUtil_ForNewsfeedMethodAutoProvider;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.ufiservices.ui.CommentAttachmentView;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.base.Optional;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The attachments of a story or comment, one under the other. Each attachment is shown by the
 * view type that the controller of its preferred style picks; an attachment of a style that no
 * controller serves is left out.
 */
public class StoryAttachmentsSection extends CustomLinearLayout implements CommentAttachmentView {
  private FeedAttachmentControllersManager controllersManager;
  private AttachmentStyleUtil attachmentStyleUtil;

  public StoryAttachmentsSection(Context context) {
    super(context);
    init();
  }

  public StoryAttachmentsSection(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    setOrientation(VERTICAL);
    controllersManager = FeedAttachmentControllersManager.getInstance(getInjector());
    attachmentStyleUtil = AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(getInjector());
  }

  public void bind(GraphQLStory story, StoryRenderContext renderContext) {
    bindAttachments(story.getAttachments(), renderContext);
  }

  public void bind(GraphQLComment comment, StoryRenderContext renderContext) {
    bindAttachments(comment.getAttachments(), renderContext);
  }

  /** A comment's single attachment, as shown on the permalink. */
  @Override
  public void bindAttachment(GraphQLStoryAttachment storyAttachment) {
    removeAllViews();
    addAttachmentView(storyAttachment, StoryRenderContext.PERMALINK);
  }

  private void bindAttachments(
      @Nullable List<GraphQLStoryAttachment> attachments, StoryRenderContext renderContext) {
    removeAllViews();
    if (attachments == null) {
      return;
    }
    for (GraphQLStoryAttachment attachment : attachments) {
      addAttachmentView(attachment, renderContext);
    }
  }

  private void addAttachmentView(GraphQLStoryAttachment attachment, StoryRenderContext context) {
    GraphQLStoryAttachmentStyle style = attachmentStyleUtil.getStyle(attachment);
    Optional<FeedAttachmentController> controller = controllersManager.getController(style);
    if (!controller.isPresent()) {
      return;
    }
    AttachmentViewType viewType = controller.get().getViewType(attachment);
    if (viewType == null) {
      return;
    }
    StoryAttachmentView view = viewType.acquireView(getContext(), null);
    // A view type may have no view (FeedBaseAttachmentViewTypes.AVATAR_LIST): nothing is added.
    if (view == null) {
      return;
    }
    view.bindAttachment(attachment, context);
    addView(view);
  }
}
