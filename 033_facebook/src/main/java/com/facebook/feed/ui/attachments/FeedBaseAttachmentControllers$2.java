/*
 * Chooses a view type for large-image shares, falling back to plain SHARE unless the target
 * carries an image.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.GraphQLStoryAttachment;

class FeedBaseAttachmentControllers$2 implements FeedAttachmentController {
        final FeedBaseAttachmentControllers controllers;

        FeedBaseAttachmentControllers$2(FeedBaseAttachmentControllers controllers) {
            this.controllers = controllers;
        }

        @Override
        public AttachmentViewType getViewType(GraphQLStoryAttachment attachment) {
      if (attachment.getTarget() != null && attachment.getTarget().getImage() != null) {
        // A commentable parent story takes precedence over the title and message test below.
        if (FeedStoryUtil.isCommentableStory(attachment.getParentStory())) {
          return FeedBaseAttachmentViewTypes.SHARE_LARGE_IMAGE_COMMENTABLE;
        }
        // Large image applies only when the parent story exists and has neither title nor message;
        // for example, a story with a message but no title gets SHARE.
        if (attachment.getParentStory() != null
            && attachment.getParentStory().getTitle() == null
            && attachment.getParentStory().getMessage() == null) {
          return FeedBaseAttachmentViewTypes.SHARE_LARGE_IMAGE;
        }
        return FeedBaseAttachmentViewTypes.SHARE;
      }
      return FeedBaseAttachmentViewTypes.SHARE;
    }
      }
