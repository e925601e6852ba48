/*
 * Gathers an image attachment's object type, image type, original dimensions and four
 * ImageInfoModel renditions in public nullable fields.
 */
package com.facebook.orca.graphql;

import com.facebook.graphql.enums.GraphQLMessageImageType;
import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MessageImageAttachmentModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public GraphQLMessageImageType imageType;
  @Nullable
  public ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel originalDimensions;
  /**
   * The four image fields share the ImageInfoModel type and differ only by the size they name.
   * Each may be null independently of the others.
   */
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageFullScreen;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageSmallPreview;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageMediumPreview;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageLargePreview;
}
