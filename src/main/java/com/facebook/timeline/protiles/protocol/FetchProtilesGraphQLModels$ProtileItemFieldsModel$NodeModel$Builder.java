/*
 * Mutable builder for a protile item's node, with four nullable parts: id, focus point, friendship
 * status and object type. from() seeds it from an existing node, and setters chain and accept
 * null. build() passes the builder to NodeModel's package-private constructor, which copies the
 * four fields.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel focus;
  @Nullable
  public GraphQLFriendshipStatus friendshipStatus;
  @Nullable
  public GraphQLObjectType graphqlObjectType;

  /**
   * Copies all four getter results, so from(node).build() gives a node with the same values; the
   * focus object is shared rather than duplicated.
   */
  public static FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$Builder from(FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel model) {
    FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$Builder builder = new FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$Builder();
    builder.id = model.getId();
    builder.focus = model.getFocus();
    builder.friendshipStatus = model.getFriendshipStatus();
    builder.graphqlObjectType = model.getGraphQLObjectType();
    return builder;
  }

  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$Builder setId(@Nullable String id) {
    this.id = id;
    return this;
  }

  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$Builder setFocus(@Nullable FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$FocusModel focus) {
    this.focus = focus;
    return this;
  }

  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$Builder setFriendshipStatus(@Nullable GraphQLFriendshipStatus friendshipStatus) {
    this.friendshipStatus = friendshipStatus;
    return this;
  }

  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel$Builder setGraphqlObjectType(@Nullable GraphQLObjectType graphqlObjectType) {
    this.graphqlObjectType = graphqlObjectType;
    return this;
  }

  /**
   * The new node takes the builder's current values; later setter calls on the builder do not
   * affect nodes already built.
   */
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel build() {
    return new FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel(this);
  }
}
