/*
 * Collects the fields of a story attachment in public mutable fields, with no checks or copying on
 * assignment. Plain strings sit beside nested models for description, media and source, and
 * immutable lists of styles, action links and properties. Every field starts null.
 */
package com.facebook.orca.graphql;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$AttachmentStoryFieldsModel$Builder {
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
  public ImmutableList<ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel> actionLinks;
  @Nullable
  public ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel description;
  @Nullable
  public ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel media;
  @Nullable
  public ImmutableList<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel> properties;
  @Nullable
  public ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel source;
}
