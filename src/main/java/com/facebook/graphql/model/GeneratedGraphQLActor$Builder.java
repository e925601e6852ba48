/*
 * Collects the values of a GraphQLActor in public mutable fields, so they can be set one at a time
 * and then turned into a model. from copies each getter of an existing model into a new builder.
 * The setters change a single field and return the same builder for chaining. build passes the
 * builder to the GraphQLActor constructor, then runs postProcess when the model supports it. build
 * does not consume the builder: calling it again makes another model from the current values.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLActor. Only GraphQLActor$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLActor$Builder {
  @Nullable
  public ImmutableList<GraphQLTimelineAppCollection> appCollectionItems;

  @Nullable
  public ImmutableList<GraphQLTimelineAppCollection> appCollections;

  @Nullable
  public GraphQLTextWithEntities bioText;

  /**
   * Starts at the unset enum value rather than null; from overwrites it with the model's value,
   * which is null if that model was built with a null status.
   */
  @Nullable
  public GraphQLFriendshipStatus friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  /**
   * Stays null unless from or setId fills it; build carries a null id into the model as it is.
   */
  @Nullable
  public String id;

  /**
   * Primitive, so it defaults to false and can never be left unset.
   */
  public boolean isVerified;

  @Nullable
  public String name;

  @Nullable
  public GraphQLImage profilePicture;

  @Nullable
  public String urlString;

  /**
   * Null unless from or setObjectType supplies one.
   */
  @Nullable
  public GraphQLObjectType objectType;

  @Nullable
  public GraphQLImage backgroundImageHigh;

  @Nullable
  public GraphQLImage backgroundImageLow;

  @Nullable
  public GraphQLImage backgroundImageMedium;

  public boolean canViewerMessage;

  @Nullable
  public GraphQLFocusedPhoto coverPhoto;

  @Nullable
  public GraphQLTimelineSectionsConnection firstSection;

  @Nullable
  public GraphQLLikedProfilesConnection likedProfiles;

  /**
   * A null list left here becomes an empty list in the built model, unlike a null child model,
   * which stays null.
   */
  @Nullable
  public ImmutableList<String> nameSearchTokens;

  @Nullable
  public GraphQLPhoto profilePhoto;

  @Nullable
  public GraphQLSubscribeStatus subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  @Nullable
  public GraphQLTimelineSectionsConnection timelineSections;

  public GeneratedGraphQLActor$Builder() {
    // checkState throws IllegalStateException at construction for a direct instance of this class
    // or of any other subclass, so a wrong builder fails here rather than at a later cast.
    Preconditions.checkState(this instanceof GraphQLActor$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLActor$Builder from(GraphQLActor model) {
    // Setting a field on the returned builder replaces only the builder's reference and leaves the
    // source model untouched; build turns the builder into a new model.
    GraphQLActor$Builder builder = new GraphQLActor$Builder();
    builder.appCollectionItems = model.getAppCollectionItems();
    builder.appCollections = model.getAppCollections();
    builder.bioText = model.getBioText();
    builder.friendshipStatus = model.getFriendshipStatus();
    builder.id = model.getId();
    builder.isVerified = model.getIsVerified();
    builder.name = model.getName();
    builder.profilePicture = model.getProfilePicture();
    builder.urlString = model.getUrlString();
    builder.objectType = model.getObjectType();
    builder.backgroundImageHigh = model.getBackgroundImageHigh();
    builder.backgroundImageLow = model.getBackgroundImageLow();
    builder.backgroundImageMedium = model.getBackgroundImageMedium();
    builder.canViewerMessage = model.getCanViewerMessage();
    builder.coverPhoto = model.getCoverPhoto();
    builder.firstSection = model.getFirstSection();
    builder.likedProfiles = model.getLikedProfiles();
    builder.nameSearchTokens = model.getNameSearchTokens();
    builder.profilePhoto = model.getProfilePhoto();
    builder.subscribeStatus = model.getSubscribeStatus();
    builder.timelineSections = model.getTimelineSections();
    return builder;
  }

  public GraphQLActor$Builder setAppCollectionItems(@Nullable ImmutableList<GraphQLTimelineAppCollection> appCollectionItems) {
    this.appCollectionItems = appCollectionItems;
    // The returned builder is this same object, so chained setters all act on one builder; a null
    // list turns into an empty one only at build.
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setAppCollections(@Nullable ImmutableList<GraphQLTimelineAppCollection> appCollections) {
    this.appCollections = appCollections;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setBioText(@Nullable GraphQLTextWithEntities bioText) {
    this.bioText = bioText;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setFriendshipStatus(@Nullable GraphQLFriendshipStatus friendshipStatus) {
    // Unlike the initial value, a null passed here is kept: build hands it straight to the model's
    // friendshipStatus.
    this.friendshipStatus = friendshipStatus;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setIsVerified(boolean isVerified) {
    this.isVerified = isVerified;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setName(@Nullable String name) {
    this.name = name;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setProfilePicture(@Nullable GraphQLImage profilePicture) {
    this.profilePicture = profilePicture;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setUrlString(@Nullable String urlString) {
    this.urlString = urlString;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setObjectType(@Nullable GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setBackgroundImageHigh(@Nullable GraphQLImage backgroundImageHigh) {
    this.backgroundImageHigh = backgroundImageHigh;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setBackgroundImageLow(@Nullable GraphQLImage backgroundImageLow) {
    this.backgroundImageLow = backgroundImageLow;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setBackgroundImageMedium(@Nullable GraphQLImage backgroundImageMedium) {
    this.backgroundImageMedium = backgroundImageMedium;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setCanViewerMessage(boolean canViewerMessage) {
    this.canViewerMessage = canViewerMessage;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setCoverPhoto(@Nullable GraphQLFocusedPhoto coverPhoto) {
    this.coverPhoto = coverPhoto;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setFirstSection(@Nullable GraphQLTimelineSectionsConnection firstSection) {
    this.firstSection = firstSection;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setLikedProfiles(@Nullable GraphQLLikedProfilesConnection likedProfiles) {
    this.likedProfiles = likedProfiles;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setNameSearchTokens(@Nullable ImmutableList<String> nameSearchTokens) {
    // Null is allowed here and becomes an empty token list in the built model.
    this.nameSearchTokens = nameSearchTokens;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setProfilePhoto(@Nullable GraphQLPhoto profilePhoto) {
    this.profilePhoto = profilePhoto;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setSubscribeStatus(@Nullable GraphQLSubscribeStatus subscribeStatus) {
    // As with friendshipStatus, null is stored and reaches the model unchanged; only
    // loadFromBuffer maps a null status to the unset value.
    this.subscribeStatus = subscribeStatus;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor$Builder setTimelineSections(@Nullable GraphQLTimelineSectionsConnection timelineSections) {
    this.timelineSections = timelineSections;
    return (GraphQLActor$Builder) this;
  }

  public GraphQLActor build() {
    // A new model is made on every call from whatever the fields hold at that moment; the builder
    // keeps its values and can be reused.
    GraphQLActor model = new GraphQLActor((GraphQLActor$Builder) this);
    // Postprocessing runs only once the model is fully constructed, so it sees every field the
    // builder supplied.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
