/*
 * Groups every value of one timeline context item as public fields that callers assign directly:
 * target and item type enums, a URL, icon and image, application, badge count, node and a title
 * with entities. No method checks or copies anything, so whatever is assigned is held as it is.
 */
package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.graphql.enums.GraphQLTimelineContextListItemType;
import com.facebook.graphql.enums.GraphQLTimelineContextListTargetType;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PersonCardContextItemModel} constructor. Every field starts at its default.
 */
public final class PersonCardGraphQLModels$PersonCardContextItemModel$Builder {
  @Nullable
  public GraphQLTimelineContextListTargetType targetType;
  /**
   * This is a primitive long, so it cannot be null. A time that is never assigned reads as 0
   * rather than as absent.
   */
  public long time;
  @Nullable
  public GraphQLTimelineContextListItemType type;
  @Nullable
  public String url;
  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel icon;
  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel image;
  @Nullable
  public PersonCardGraphQLModels$PersonCardContextItemModel$ApplicationModel application;
  @Nullable
  public PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel badgeCount;
  @Nullable
  public PersonCardGraphQLModels$PersonCardContextItemNodeModel node;
  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel title;
}
