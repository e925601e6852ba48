/*
 * Holds a video attachment's object type, video type, file size, playable duration and original
 * dimensions. The two ints start at 0 and the references at null.
 */
package com.facebook.orca.graphql;

import com.facebook.graphql.enums.GraphQLMessageVideoType;
import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MessageVideoAttachmentModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public GraphQLMessageVideoType videoType;
  public int videoFilesize;
  public int playableDuration;
  @Nullable
  public ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel originalDimensions;
}
