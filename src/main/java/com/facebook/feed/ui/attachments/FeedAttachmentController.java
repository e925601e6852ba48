package com.facebook.feed.ui.attachments;

import com.facebook.graphql.model.GraphQLStoryAttachment;

/**
 * Picks the view type that shows an attachment of the style it is registered for in
 * FeedAttachmentControllersManager.
 */
public interface FeedAttachmentController {
  AttachmentViewType getViewType(GraphQLStoryAttachment attachment);
}
