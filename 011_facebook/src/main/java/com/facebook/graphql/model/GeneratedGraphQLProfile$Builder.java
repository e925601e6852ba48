/*
 * Collects the values of a profile model before it is built. Every setter stores its argument
 * unchanged and returns the same object cast to GraphQLProfile$Builder, so calls chain, and
 * build() passes the builder to the GraphQLProfile constructor. Setters may be called in any order
 * and more than once, and the value set last before build() is the one used. The constructor seeds
 * the enum fields with their unset markers, so leaving them alone yields those markers rather than
 * null.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLGender;
import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public class GeneratedGraphQLProfile$Builder {
  /**
   * Every field here is public and mutable, so a caller may assign it directly. That is the only
   * way to fill the fields that have no setter in this class: this one, androidAppConfig,
   * androidStoreUrlString, averageStarRating, code, globalUsageSummarySentence, groupMembers,
   * socialContext, socialUsageSummarySentence and viewerJoinState.
   */
  public String actionText;
  public GraphQLStreetAddress address;
  /**
   * Held by reference; an ImmutableList cannot be changed after it is set, so the builder and any
   * model copying this reference see the same elements.
   */
  public ImmutableList<GraphQLPhone> allPhones;
  public String alternateName;
  public GraphQLAndroidAppConfig androidAppConfig;
  public String androidStoreUrlString;
  /**
   * A primitive, so it reads 0.0 until assigned, the same value the model's no-arg constructor
   * gives it.
   */
  public double averageStarRating;
  public GraphQLTextWithEntities bestDescription;
  /**
   * Boolean flags read false until set, matching the false the model's no-arg constructor assigns,
   * so an unset flag cannot be told apart from one set to false.
   */
  public boolean canViewerMessage;
  public boolean canViewerPoke;
  public boolean canViewerPost;
  public boolean canViewerSendGift;
  public ImmutableList<String> categoryNames;
  public GraphQLPageCategoryType categoryType;
  public String code;
  public GraphQLFocusedPhoto coverPhoto;
  public boolean doesViewerLike;
  public ImmutableList<String> emailAddresses;
  public GraphQLImage facepileLarge;
  public GraphQLImage facepileSingle;
  public GraphQLImage facepileSmall;
  public GraphQLFriendshipStatus friendshipStatus;
  public GraphQLGender gender;
  public GraphQLTextWithEntities globalUsageSummarySentence;
  public GraphQLGroupMembersConnection groupMembers;
  public String id;
  public boolean isVerified;
  public boolean isViewerNotifiedAbout;
  public GraphQLLocation location;
  public GraphQLMutualFriendsConnection mutualFriends;
  public String name;
  public GraphQLRating overallStarRating;
  public GraphQLPage page;
  public GraphQLPageLikersConnection pageLikers;
  public GraphQLPageVisitsConnection pageVisits;
  public GraphQLPrivacyScope postedItemPrivacyScope;
  public GraphQLPhoto profilePhoto;
  public GraphQLImage profilePicture;
  public boolean profilePictureIsSilhouette;
  public GraphQLPrivacyOptionsOGRatingConnection ratingPrivacyOptions;
  public ImmutableList<String> shortCategoryNames;
  public GraphQLTextWithEntities socialContext;
  public GraphQLTextWithEntities socialUsageSummarySentence;
  public GraphQLName structuredName;
  public GraphQLSubscribeStatus subscribeStatus;
  public GraphQLSupportedTimelineCollectionsConnection supportedCollections;
  public String urlString;
  public GraphQLGroupJoinState viewerJoinState;
  /**
   * Starts null; the model's asContact tests it for null before calling getObjectType(), so a
   * profile built without a type gives no contact view.
   */
  public GraphQLObjectType objectType;

  /**
   * The five status and category enums get the same unset values the model's no-arg constructor
   * assigns, so an untouched builder and a no-arg model agree on them. objectType is set to null
   * explicitly, which is also its default.
   */
  public GeneratedGraphQLProfile$Builder() {
    this.categoryType = GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.gender = GraphQLGender.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.viewerJoinState = GraphQLGroupJoinState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.objectType = null;
    // Fails with IllegalStateException unless this object is a GraphQLProfile$Builder. That
    // guarantee is what lets each setter and build() cast this to GraphQLProfile$Builder without a
    // ClassCastException.
    Preconditions.checkState(this instanceof GraphQLProfile$Builder);
  }

  /**
   * Like each setter below, stores the given reference as is, null included, with no validation,
   * and returns this builder, so calls chain as in builder.setId(id).setName(name).build().
   */
  public GraphQLProfile$Builder setAddress(GraphQLStreetAddress address) {
    this.address = address;
    return (GraphQLProfile$Builder) this;
  }

  /**
   * The list reference is kept as given, not copied, and passing null leaves the field null.
   */
  public GraphQLProfile$Builder setAllPhones(ImmutableList<GraphQLPhone> immutableList) {
    this.allPhones = immutableList;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setAlternateName(String s) {
    this.alternateName = s;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setBestDescription(GraphQLTextWithEntities textWithEntities) {
    this.bestDescription = textWithEntities;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setCanViewerMessage(boolean b) {
    this.canViewerMessage = b;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setCanViewerPoke(boolean b) {
    this.canViewerPoke = b;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setCanViewerPost(boolean b) {
    this.canViewerPost = b;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setCanViewerSendGift(boolean b) {
    this.canViewerSendGift = b;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setCategoryNames(ImmutableList<String> immutableList) {
    this.categoryNames = immutableList;
    return (GraphQLProfile$Builder) this;
  }

  /**
   * Passing null here replaces the UNSET_OR_UNRECOGNIZED_ENUM_VALUE default with null, and nothing
   * restores the default afterwards.
   */
  public GraphQLProfile$Builder setCategoryType(GraphQLPageCategoryType categoryType) {
    this.categoryType = categoryType;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setCoverPhoto(GraphQLFocusedPhoto focusedPhoto) {
    this.coverPhoto = focusedPhoto;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setDoesViewerLike(boolean b) {
    this.doesViewerLike = b;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setEmailAddresses(ImmutableList<String> immutableList) {
    this.emailAddresses = immutableList;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setFacepileLarge(GraphQLImage image) {
    this.facepileLarge = image;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setFacepileSingle(GraphQLImage image) {
    this.facepileSingle = image;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setFacepileSmall(GraphQLImage image) {
    this.facepileSmall = image;
    return (GraphQLProfile$Builder) this;
  }

  /**
   * As with the category type, a null argument overwrites the unset marker the constructor set.
   */
  public GraphQLProfile$Builder setFriendshipStatus(
      GraphQLFriendshipStatus friendshipStatus) {
    this.friendshipStatus = friendshipStatus;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setGender(GraphQLGender gender) {
    this.gender = gender;
    return (GraphQLProfile$Builder) this;
  }

  /**
   * The id is one of the values the model's asContact passes on to the contact view it builds. The
   * others are name, the facepiles, the profile photo and picture, the silhouette flag, the
   * structured name and the URL.
   */
  public GraphQLProfile$Builder setId(String s) {
    this.id = s;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setIsVerified(boolean b) {
    this.isVerified = b;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setIsViewerNotifiedAbout(boolean b) {
    this.isViewerNotifiedAbout = b;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setLocation(GraphQLLocation location) {
    this.location = location;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setMutualFriends(
      GraphQLMutualFriendsConnection mutualFriendsConnection) {
    this.mutualFriends = mutualFriendsConnection;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setName(String s) {
    this.name = s;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setOverallStarRating(GraphQLRating rating) {
    this.overallStarRating = rating;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setPage(GraphQLPage page) {
    this.page = page;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setPageLikers(
      GraphQLPageLikersConnection pageLikersConnection) {
    this.pageLikers = pageLikersConnection;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setPageVisits(GraphQLPageVisitsConnection pageVisitsConnection) {
    this.pageVisits = pageVisitsConnection;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setPostedItemPrivacyScope(GraphQLPrivacyScope privacyScope) {
    this.postedItemPrivacyScope = privacyScope;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setProfilePhoto(GraphQLPhoto photo) {
    this.profilePhoto = photo;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setProfilePicture(GraphQLImage image) {
    this.profilePicture = image;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setProfilePictureIsSilhouette(boolean b) {
    this.profilePictureIsSilhouette = b;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setRatingPrivacyOptions(
      GraphQLPrivacyOptionsOGRatingConnection ratingPrivacyOptions) {
    this.ratingPrivacyOptions = ratingPrivacyOptions;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setShortCategoryNames(ImmutableList<String> immutableList) {
    this.shortCategoryNames = immutableList;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setStructuredName(GraphQLName name) {
    this.structuredName = name;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setSubscribeStatus(GraphQLSubscribeStatus subscribeStatus) {
    this.subscribeStatus = subscribeStatus;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setSupportedCollections(
      GraphQLSupportedTimelineCollectionsConnection supportedTimelineCollectionsConnection) {
    this.supportedCollections = supportedTimelineCollectionsConnection;
    return (GraphQLProfile$Builder) this;
  }

  public GraphQLProfile$Builder setUrlString(String s) {
    this.urlString = s;
    return (GraphQLProfile$Builder) this;
  }

  /**
   * The stored type decides what asContact on the built model returns: a contact view only when
   * getObjectType() on it is Contact, and null for any other type or for null.
   */
  public GeneratedGraphQLProfile$Builder setObjectType(GraphQLObjectType objectType) {
    this.objectType = objectType;
    return (GraphQLProfile$Builder) this;
  }

  /**
   * Each call creates a new model from the builder's current field values and does not reset the
   * builder. More setter calls followed by another build() therefore give a second, separate
   * model.
   */
  public GraphQLProfile build() {
    return new GraphQLProfile((GraphQLProfile$Builder) this);
  }

  // Fields the model's constructor copies.
  public GraphQLTextWithEntities bioText;
  /**
   * These, together with bioText above, have no setter in this class and are filled only by
   * assigning them directly.
   */
  public ImmutableList<GraphQLBylineFragment> bylines;
  public GraphQLFeedback feedback;
  public GraphQLFriendsWhoLikeConnection friendsWhoLike;
  /**
   * Primitive flags read false until assigned.
   */
  public boolean isMessengerUser;
  public boolean isPlayable;
  public boolean isViewerFriend;
  public boolean isWorkUser;
  public GraphQLStoryAttachment openGraphComposerPreview;
  public String playableUrlString;
  public GraphQLImage preliminaryProfilePicture;
  public GraphQLImage profileImageLarge;
  public GraphQLImage profileImageSmall;
  public String relatedArticleTitle;
  public GraphQLInfoRequestFieldsConnection requestableFields;
  public ImmutableList<GraphQLName> structuredNames;
  public GraphQLTimelineContextListItemsConnection timelineContextItems;
  /**
   * Primitive, so 0.0 until assigned.
   */
  public double viewerAffinity;
  public ImmutableList<String> websitesString;
}
