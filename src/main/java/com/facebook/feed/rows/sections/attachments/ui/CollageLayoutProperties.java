package com.facebook.feed.rows.sections.attachments.ui;

import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.google.common.collect.ImmutableList;

/**
 * What a collage shows: the photo attachments, in tile order. A {@link CollageLayoutCalculator}
 * places them.
 */
public interface CollageLayoutProperties {
  ImmutableList<GraphQLStoryAttachment> getAttachments();
}
