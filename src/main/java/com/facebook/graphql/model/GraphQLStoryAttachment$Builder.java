/*
 * Collects an attachment's client-side extras, its parent story and four flags, on top of the
 * generated builder's fields. GraphQLStoryAttachment's builder constructor copies them only when
 * it is handed this subclass, and chained setters fill them.
 */
package com.facebook.graphql.model;

import javax.annotation.Nullable;

/**
 * Builds a {@link GraphQLStoryAttachment}; adds the story the attachment is shown in to the
 * generated fields.
 */
public class GraphQLStoryAttachment$Builder extends GeneratedGraphQLStoryAttachment$Builder {
  /**
   * Package-private, so that constructor reads these fields directly. A null parent story is
   * allowed and is copied over as null.
   */
  @Nullable
  GraphQLStory parentStory;
  boolean isMediaLocal;
  boolean isAlbumAttachment;
  boolean isLinkDisabled;
  boolean isInlinePlaybackDisabled;

  public GraphQLStoryAttachment$Builder() {
  }

  public GraphQLStoryAttachment$Builder setParentStory(@Nullable GraphQLStory parentStory) {
    this.parentStory = parentStory;
    return this;
  }

  public GraphQLStoryAttachment$Builder setIsMediaLocal(boolean isMediaLocal) {
    this.isMediaLocal = isMediaLocal;
    return this;
  }

  public GraphQLStoryAttachment$Builder setIsAlbumAttachment(boolean isAlbumAttachment) {
    this.isAlbumAttachment = isAlbumAttachment;
    return this;
  }

  public GraphQLStoryAttachment$Builder setIsLinkDisabled(boolean isLinkDisabled) {
    this.isLinkDisabled = isLinkDisabled;
    return this;
  }
}
