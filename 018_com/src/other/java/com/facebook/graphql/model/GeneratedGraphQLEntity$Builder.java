package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder whose public fields build() copies into a new GraphQLEntity. Lists left null
 * become empty lists in the entity. friendshipStatus starts at UNSET_OR_UNRECOGNIZED_ENUM_VALUE
 * rather than null.
 */
public class GeneratedGraphQLEntity$Builder {

  @Nullable public ImmutableList<GraphQLActor> actors;
  @Nullable public ImmutableList<String> androidUrls;
  @Nullable public GraphQLTimelineAppSection appSection;
  public long creationTime;
  @Nullable public String customThirdPartyUrl;
  public GraphQLFriendshipStatus friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  @Nullable public String id;
  @Nullable public GraphQLLocation location;
  @Nullable public GraphQLTextWithEntities message;
  @Nullable public String name;
  @Nullable public GraphQLPage page;
  @Nullable public GraphQLImage profilePicture;
  @Nullable public ImmutableList<GraphQLRedirectionInfo> redirectionInfo;
  @Nullable public GraphQLEntity shareable;
  @Nullable public String tag;
  @Nullable public GraphQLTextWithEntities title;
  @Nullable public String url;
  @Nullable public GraphQLObjectType objectType = null;
  
  public GeneratedGraphQLEntity$Builder() {
    // Only GraphQLEntity$Builder instances may be created, which keeps the casts in the setters
    // and in build() from failing. Creating any other instance throws IllegalStateException here.
    Preconditions.checkState(this instanceof GraphQLEntity$Builder);
  }
  
  /**
   * Replace whatever is in this Builder's id with whatever is in id
   */
   public GraphQLEntity$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLEntity$Builder) this;
  }
  
  /**
   * Replace whatever is in this Builder's message with whatever is in message
   */
  public GraphQLEntity$Builder setMessage(@Nullable GraphQLTextWithEntities message) {
    this.message = message;
    return (GraphQLEntity$Builder) this;
  }
  
  /**
   * Replace whatever is in this Builder's name with whatever is in name
   */
   public GraphQLEntity$Builder setName(@Nullable String name) {
    this.name = name;
    return (GraphQLEntity$Builder) this;
  }
  
  /**
   * Replace whatever is in this Builder's page with whatever is in page
   */
   public GraphQLEntity$Builder setPage(@Nullable GraphQLPage page) {
    this.page = page;
    return (GraphQLEntity$Builder) this;
  }
  
  /**
   * Replace whatever is in this Builder's profile_picture with whatever is in profilePicture
   */
   public GraphQLEntity$Builder setProfilePicture(@Nullable GraphQLImage profilePicture) {
    this.profilePicture = profilePicture;
    return (GraphQLEntity$Builder) this;
  }
  
  /**
   * Replace whatever is in this Builder's tag with whatever is in tag
   */
   public GraphQLEntity$Builder setTag(@Nullable String tag) {
    this.tag = tag;
    return (GraphQLEntity$Builder) this;
  }
  
  /**
   * Replace whatever is in this Builder's title with whatever is in title
   */
   public GraphQLEntity$Builder setTitle(@Nullable GraphQLTextWithEntities title) {
    this.title = title;
    return (GraphQLEntity$Builder) this;
  }
  
  /**
   * Replace whatever is in this Builder's url with whatever is in url
   */
   public GraphQLEntity$Builder setUrl(@Nullable String url) {
    this.url = url;
    return (GraphQLEntity$Builder) this;
  }
  
  /**
   * Replace whatever is in this Builder's object_type with whatever is in objectType
   */
   public GeneratedGraphQLEntity$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    // The declared return type is this class, so a chain needs a cast after this call to reach
    // GraphQLEntity$Builder methods.
    return (GraphQLEntity$Builder) this;
  }
  
  public GraphQLEntity build() {
    // Field values are copied at this point, so the builder can be changed and reused without
    // affecting entities already built.
    GraphQLEntity result = new GraphQLEntity((GraphQLEntity$Builder) this);
    // postprocess runs only when GraphQLEntity implements Postprocessable, and only after all
    // fields are set.
    if (result instanceof Postprocessable) {
      ((Postprocessable) result).postprocess();
    }
    return result;
  }
}
