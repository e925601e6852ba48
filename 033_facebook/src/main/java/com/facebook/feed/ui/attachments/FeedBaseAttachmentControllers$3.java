/*
 * Chooses ALBUM_GRID when the lazily supplied photo grid properties say the attachment uses a grid
 * layout, otherwise ALBUM; the properties are fetched through the lazy holder on each call.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.graphql.model.GraphQLStoryAttachment;

class FeedBaseAttachmentControllers$3 implements FeedAttachmentController {
        final FeedBaseAttachmentControllers controllers;

        FeedBaseAttachmentControllers$3(FeedBaseAttachmentControllers controllers) {
            this.controllers = controllers;
        }

        @Override
        public AttachmentViewType getViewType(GraphQLStoryAttachment attachment) {
      return controllers.photoGridProperties.get().isGridLayout(attachment) ?
          FeedBaseAttachmentViewTypes.ALBUM_GRID :
          FeedBaseAttachmentViewTypes.ALBUM;
    }
      }
