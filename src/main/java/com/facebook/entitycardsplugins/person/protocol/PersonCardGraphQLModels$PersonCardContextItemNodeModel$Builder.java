/*
 * Holds one context item node's values in public fields with no logic: object type, tag and
 * disturbing flags, created and modified times, cache and legacy story ids, name, album and image.
 */
package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PersonCardContextItemNodeModel} constructor. Every field starts at its default.
 */
public final class PersonCardGraphQLModels$PersonCardContextItemNodeModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  /**
   * The primitives here default to false and 0, so an unset flag or time cannot be told apart from
   * one set explicitly.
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
  public PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel album;
  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel image;
}
