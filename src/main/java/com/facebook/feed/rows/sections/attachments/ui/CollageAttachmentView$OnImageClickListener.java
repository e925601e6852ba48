package com.facebook.feed.rows.sections.attachments.ui;

import com.facebook.graphql.model.GraphQLStoryAttachment;

/**
 * Told which photo of a collage was tapped.
 */
public interface CollageAttachmentView$OnImageClickListener {
  void onImageClick(CollageAttachmentView view, GraphQLStoryAttachment attachment, int position);
}
