/*
 * Handles attachments whose style is unset or unrecognized: internal builds get the
 * UNRECOGNIZED_STYLE view, while every other build renders them with the AVATAR_LIST view type.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.common.build.BuildConstants;
import com.facebook.graphql.model.GraphQLStoryAttachment;

class FeedBaseAttachmentControllers$4 implements FeedAttachmentController {
        final FeedBaseAttachmentControllers controllers;

        FeedBaseAttachmentControllers$4(FeedBaseAttachmentControllers controllers) {
            this.controllers = controllers;
        }

        @Override
    public AttachmentViewType getViewType(GraphQLStoryAttachment attachment) {
      return BuildConstants.isInternalBuild() ?
          FeedBaseAttachmentViewTypes.UNRECOGNIZED_STYLE :
          FeedBaseAttachmentViewTypes.AVATAR_LIST;
    }
      }
