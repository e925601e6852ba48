/*
 * Chooses the share view type: HIGHLIGHTED_SHARE when the parent story's shareable is highlighted,
 * otherwise SHARE.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.graphql.model.GraphQLStoryAttachment;

class FeedBaseAttachmentControllers$1 implements FeedAttachmentController {
        final FeedBaseAttachmentControllers controllers;

        FeedBaseAttachmentControllers$1(FeedBaseAttachmentControllers controllers) {
            this.controllers = controllers;
        }

        @Override
    public AttachmentViewType getViewType(GraphQLStoryAttachment attachment) {
      // A missing parent story or shareable falls through to plain SHARE instead of failing.
      if (attachment.getParentStory() != null &&
          attachment.getParentStory().getShareable() != null &&
          attachment.getParentStory().getShareable().isHighlighted()) {
        return FeedBaseAttachmentViewTypes.HIGHLIGHTED_SHARE;
      }
      return FeedBaseAttachmentViewTypes.SHARE;
    }
      }
