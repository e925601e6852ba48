/*
 * Collects every attachment field in one set of public mutable fields: the generic file fields,
 * image renditions and image type, the story fields, a sticker id, and the video type and size.
 * Unassigned fields stay null, or 0 for the int fields.
 */
package com.facebook.orca.graphql;

import com.facebook.graphql.enums.GraphQLMessageImageType;
import com.facebook.graphql.enums.GraphQLMessageVideoType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String url;
  @Nullable
  public String id;
  @Nullable
  public String filename;
  /**
   * filesize and playableDuration are ints, so an unset value reads 0 and can't be told apart from
   * a real zero.
   */
  public int filesize;
  public int playableDuration;
  @Nullable
  public ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel originalDimensions;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageFullScreen;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageSmallPreview;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageMediumPreview;
  @Nullable
  public ThreadQueriesModels$ImageInfoModel imageLargePreview;
  /**
   * The story fields here reuse the AttachmentStoryFieldsModel nested types and match the ten
   * fields of AttachmentStoryFieldsModel$Builder one for one.
   */
  @Nullable
  public ImmutableList<ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel> actionLinks;
  @Nullable
  public ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel description;
  @Nullable
  public ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel media;
  @Nullable
  public ImmutableList<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel> properties;
  @Nullable
  public ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel source;
  @Nullable
  public String stickerId;
  @Nullable
  public String deduplicationKey;
  @Nullable
  public ImmutableList<GraphQLStoryAttachmentStyle> styleList;
  @Nullable
  public String subtitle;
  @Nullable
  public String title;
  @Nullable
  public String tracking;
  @Nullable
  public GraphQLMessageVideoType videoType;
  /**
   * videoFilesize is kept separately from filesize, and both default to 0.
   */
  public int videoFilesize;
  @Nullable
  public GraphQLMessageImageType imageType;
}
