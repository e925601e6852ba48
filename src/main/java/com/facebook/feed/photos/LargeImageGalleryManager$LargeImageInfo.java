package com.facebook.feed.photos;

import com.facebook.graphql.model.GraphQLStoryAttachment;

/**
 * One large image of a story the gallery shows: the photo's id and the attachment it came from
 * (replaced when the story's attachment is updated).
 */
class LargeImageGalleryManager$LargeImageInfo {
  final long photoId;
  GraphQLStoryAttachment attachment;

  LargeImageGalleryManager$LargeImageInfo(long photoId, GraphQLStoryAttachment attachment) {
    this.photoId = photoId;
    this.attachment = attachment;
  }
}
