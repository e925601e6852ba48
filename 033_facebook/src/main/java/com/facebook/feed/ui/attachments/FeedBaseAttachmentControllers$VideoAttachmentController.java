/*
 * Chooses among three video view types: video with extra info, inline video and plain video.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;

class FeedBaseAttachmentControllers$VideoAttachmentController implements FeedAttachmentController {
        final FeedBaseAttachmentControllers controllers;

        FeedBaseAttachmentControllers$VideoAttachmentController(FeedBaseAttachmentControllers controllers) {
            this.controllers = controllers;
        }

        @Override
    public AttachmentViewType getViewType(GraphQLStoryAttachment attachment) {
      GraphQLStory story = attachment.getParentStory();
      // Extra info on the parent story's media info decides first, before inline playback is
      // considered.
      if (story != null && story.getMediaInfo().getExtraInfo() != null) {
        return FeedBaseAttachmentViewTypes.VIDEO_WITH_EXTRA_INFO;
      }
      // The per-attachment flag is tested first, so the experiment exposure is logged only for
      // attachments that allow inline playback.
      if (!attachment.isInlinePlaybackDisabled() && isInlineVideoAllowed()) {
        return FeedBaseAttachmentViewTypes.INLINE_VIDEO;
      } else {
        return FeedBaseAttachmentViewTypes.VIDEO;
      }
    }

    /**
     * Logs exposure to the inline player experiment before reading whether it is enabled.
     */
    private boolean isInlineVideoAllowed() {
      controllers.quickExperimentController.logExposure(controllers.inlineVideoPlayerExperiment);
      return controllers.isInlineVideoPlayerEnabled();
    }
      }
