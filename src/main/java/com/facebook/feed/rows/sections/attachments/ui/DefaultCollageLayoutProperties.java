package com.facebook.feed.rows.sections.attachments.ui;

import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.google.common.collect.ImmutableList;

/**
 * The collage of one album attachment: its sub-attachments that have an image, at most
 * {@link #MAX_PHOTOS} of them. An attachment without sub-attachments shows itself.
 */
public class DefaultCollageLayoutProperties implements CollageLayoutProperties {
  public static final int MAX_PHOTOS = 5;

  private final ImmutableList<GraphQLStoryAttachment> attachments;

  public DefaultCollageLayoutProperties(GraphQLStoryAttachment attachment) {
    ImmutableList.Builder<GraphQLStoryAttachment> builder = ImmutableList.builder();
    int count = 0;
    if (attachment.hasSubattachments()) {
      for (GraphQLStoryAttachment subattachment : attachment.getSubattachments()) {
        if (count == MAX_PHOTOS) {
          break;
        }
        if (subattachment != null && subattachment.hasImage()) {
          builder.add(subattachment);
          count++;
        }
      }
    } else if (attachment.hasImage()) {
      builder.add(attachment);
    }
    this.attachments = builder.build();
  }

  @Override
  public ImmutableList<GraphQLStoryAttachment> getAttachments() {
    return attachments;
  }
}
