package com.facebook.graphql.model;

import javax.annotation.Nullable;

/**
 * Builds a {@link GraphQLStoryAttachment}; adds the story the attachment is shown in to the
 * generated fields.
 */
public class GraphQLStoryAttachment$Builder extends GeneratedGraphQLStoryAttachment$Builder {
  @Nullable
  GraphQLStory parentStory;

  public GraphQLStoryAttachment$Builder() {
  }

  public GraphQLStoryAttachment$Builder setParentStory(@Nullable GraphQLStory parentStory) {
    this.parentStory = parentStory;
    return this;
  }
}
