/*
 * Public fields let callers fill the node piece by piece. setEntity copies the id, name and object
 * type from a GraphQLEntity in one chained call, and build then hands this builder to the model's
 * constructor.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineContextListItemNodeFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  /**
   * Primitive fields start at false or 0 and object fields at null until they are assigned.
   */
  public boolean canViewerAddTags;
  public long createdTime;
  public boolean isDisturbing;
  public long modifiedTime;
  @Nullable
  public String cacheId;
  @Nullable
  public String id;
  @Nullable
  public String legacyApiStoryId;
  @Nullable
  public String name;
  @Nullable
  public String url;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$AlbumModel album;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;

  /** The node of an entity linked in a context line: its id, name and type. */
  public FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$Builder setEntity(
      GraphQLEntity entity) {
    // A null entity throws NullPointerException here, before any field changes; the entity's
    // values overwrite anything set earlier.
    this.id = entity.getId();
    this.name = entity.getName();
    this.graphqlObjectType = entity.getObjectType();
    return this;
  }

  /**
   * Each call constructs a new model from the builder's current values.
   */
  public FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel build() {
    return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel(this);
  }
}
