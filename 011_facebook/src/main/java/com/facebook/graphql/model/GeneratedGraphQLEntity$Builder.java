/*
 * Mutable builder for GraphQLEntity with one public field per model property. Chained setters
 * cover id, name, profile picture, tag, URL and object type, and the other fields are assigned
 * directly. build() hands the builder to the GraphQLEntity constructor, whose generated base
 * copies the thirteen model fields from it.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public class GeneratedGraphQLEntity$Builder {
  public ImmutableList<String> androidUrls;
  public GraphQLTimelineAppSection appSection;
  public String customThirdPartyUrl;
  public GraphQLFriendshipStatus friendshipStatus;
  public String id;
  public GraphQLLocation location;
  public GraphQLMutualFriendsConnection mutualFriends;
  public String name;
  public GraphQLPage page;
  public GraphQLImage profilePicture;
  public String tag;
  public String urlString;
  public GraphQLObjectType objectType;

  public GeneratedGraphQLEntity$Builder() {
    // Matches the model's no-argument default, so an entity built without setting a status gets
    // the same value as one Jackson created from JSON without friendship_status.
    this.friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.objectType = null;
    // Guard that makes every (GraphQLEntity$Builder) cast in the setters and in build() succeed; a
    // direct instance of this class fails here with IllegalStateException.
    Preconditions.checkState(this instanceof GraphQLEntity$Builder);
  }

  public GraphQLEntity$Builder setId(String id) {
    this.id = id;
    return (GraphQLEntity$Builder)this;
  }

  public GraphQLEntity$Builder setName(String name) {
    this.name = name;
    return (GraphQLEntity$Builder)this;
  }

  public GraphQLEntity$Builder setProfilePicture(GraphQLImage profilePicture) {
    this.profilePicture = profilePicture;
    return (GraphQLEntity$Builder)this;
  }

  public GraphQLEntity$Builder setTag(String tag) {
    this.tag = tag;
    return (GraphQLEntity$Builder)this;
  }

  public GraphQLEntity$Builder setUrlString(String urlString) {
    this.urlString = urlString;
    return (GraphQLEntity$Builder)this;
  }

  /**
   * The declared return type is this base class even though the returned object is the subclass
   * instance, so a chain continued after this call sees only the methods declared here.
   */
  public GeneratedGraphQLEntity$Builder setObjectType(GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLEntity$Builder)this;
  }

  /**
   * Each call creates a new GraphQLEntity from the current field values; later changes to this
   * builder do not reach an entity that was already built.
   */
  public GraphQLEntity build() {
    return new GraphQLEntity((GraphQLEntity$Builder)this);
  }

  // Fields the model's constructor copies.
  public ImmutableList<GraphQLActor> actors;
  public long creationTime;
  public GraphQLTextWithEntities message;
  public ImmutableList<GraphQLRedirectionInfo> redirectionInfo;
  public GraphQLEntity shareable;
  public GraphQLTextWithEntities title;
}
