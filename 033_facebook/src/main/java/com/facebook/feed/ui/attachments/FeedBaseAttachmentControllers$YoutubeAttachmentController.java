/*
 * Uses the fullscreen YouTube view type when the feature is enabled and the target has a playable
 * URL; otherwise it defers to the default controller built with the SHARE view type.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.graphql.model.GraphQLStoryAttachment;

class FeedBaseAttachmentControllers$YoutubeAttachmentController implements FeedAttachmentController {
        final FeedBaseAttachmentControllers controllers;

        FeedBaseAttachmentControllers$YoutubeAttachmentController(FeedBaseAttachmentControllers controllers) {
            this.controllers = controllers;
        }

        @Override
        public AttachmentViewType getViewType(GraphQLStoryAttachment attachment) {
      // The enabled check runs first, so exposure may be logged even for attachments without a
      // playable URL.
      if (controllers.isYoutubeFullscreenEnabled() && controllers.hasAttachmentTarget(attachment)) {
        return FeedBaseAttachmentViewTypes.YOUTUBE_FULLSCREEN_VIDEO;
      }
      return controllers.defaultController.getViewType(attachment);
    }
      }
