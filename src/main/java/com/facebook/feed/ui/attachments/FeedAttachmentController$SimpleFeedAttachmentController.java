package com.facebook.feed.ui.attachments;

import com.facebook.graphql.model.GraphQLStoryAttachment;

/**
 * A controller that shows every attachment of its style with one view type.
 */
public class FeedAttachmentController$SimpleFeedAttachmentController
    implements FeedAttachmentController {
  private final AttachmentViewType viewType;

  public FeedAttachmentController$SimpleFeedAttachmentController(AttachmentViewType viewType) {
    this.viewType = viewType;
  }

  @Override
  public AttachmentViewType getViewType(GraphQLStoryAttachment attachment) {
    return viewType;
  }
}
