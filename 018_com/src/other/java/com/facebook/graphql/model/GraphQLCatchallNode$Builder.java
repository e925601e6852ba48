/*
 * Collects the field values for a GraphQLCatchallNode and hands them to its protected constructor,
 * which copies each field into the node's final fields. A builder starts either from defaults or
 * from a source object: an actor, an existing node, a page, a place, a profile or a user. Each
 * source copies only the fields it carries, and the rest keep their defaults. Copying is plain
 * reference assignment, so lists and sub-objects are shared with the source rather than
 * duplicated. setName may adjust the name before build or buildNode creates the node.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The fields are package-private and have no setters except setName, so the node constructor reads
 * them directly. A field without an initializer still starts at null or false, the same as the
 * explicit null and false ones.
 */
public class GraphQLCatchallNode$Builder {

  GraphQLStreetAddress streetAddress = null;
  GraphQLDate birthdate = null;
  boolean canViewerMessage = false;
  ImmutableList<String> categoryNames = null;
  List<String> shortCategoryNames = null;
  boolean doesViewerLike = false;
  /**
   * The two status enums start at their unset value rather than null. A node built without a
   * source therefore still hands a non-null status to its timeline state.
   */
  GraphQLSubscribeStatus subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  GraphQLFriendshipStatus friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  ImmutableList<GraphQLTimeRange> hours;
  String id = null;
  GraphQLLocation location = null;
  GraphQLMutualFriendsConnection mutualFriends = null;
  String name = null;
  GraphQLObjectType objectType = null;
  GraphQLPageLikersConnection pageLikers = null;
  GraphQLPageVisitsConnection pageVisits = null;
  GraphQLPhoneNumber phoneNumber = null;
  String priceRangeDescription;
  boolean profilePictureIsSilhouette = false;
  GraphQLImage profilePicture = null;
  GraphQLFocusedPhoto coverPhoto = null;
  GraphQLPage page = null;
  GraphQLTimelineSectionsConnection timelineSections = null;
  String urlString = null;
  List<GraphQLPhone> allPhones = null;
  List<GraphQLBylineFragment> bylines = null;
  /**
   * viewerJoinState starts at UNKNOWN rather than null. GraphQLCatchallNode.writeToParcel calls
   * name() on it, so a null here would throw when the node is parcelled.
   */
  GraphQLGroupJoinStatus viewerJoinState = GraphQLGroupJoinStatus.UNKNOWN;
  GraphQLTimelineContextListItemsConnection timelineContextItems;
  GraphQLMediaSet timelineCoverMediaSet;
  ImmutableList<String> nameSearchTokens = null;
  GraphQLPeopleTalkingAboutConnection peopleTalkingAbout;
  GraphQLImage facepileLarge;
  GraphQLImage facepileSmall;
  GraphQLImage facepileSingle;
  GraphQLTimelineSectionsConnection firstSection;
  GraphQLPhoto profilePhoto;
  GraphQLName structuredName;
  String alternateName;
  boolean isVerified;
  boolean isWorkUser;
  GraphQLFeaturedFriendsConnection featuredFriends;
  GraphQLFeaturedAboutProfilesConnection featuredAboutProfiles;
  GraphQLLikedProfilesConnection likedProfiles;
  GraphQLFocusedPhoto recentPhoto;
  GraphQLImage backgroundImageLow;
  GraphQLImage backgroundImageMedium;
  GraphQLImage backgroundImageHigh;
  boolean canViewerPost;
  boolean canViewerPoke;
  boolean viewerActsAsProfile;
  ImmutableList<String> viewerProfilePermissions;
  GraphQLPrivacyScope postedItemPrivacyScope;
  boolean canViewerPostPhotoToTimeline;
  GraphQLGroupMembersConnection groupMembers;
  GraphQLPageSuperCategoryType superCategoryType;
  List<String> emailAddresses;
  GraphQLPageAdminInfo adminInfo;
  boolean isOwned;
  boolean expressedAsPlace;

  /**
   * Leaves every field at its default. GraphQLCatchallNode's no-argument constructor builds from
   * this.
   */
  public GraphQLCatchallNode$Builder() {
  }

  /**
   * Reads the actor through its getters, except objectType, which is read straight from the field.
   * Page-only data such as address, categories, hours and page likers is not set, so those fields
   * stay null or false.
   */
  public GraphQLCatchallNode$Builder(GraphQLActor actor) {
    this.canViewerMessage = actor.getCanViewerMessage();
    this.friendshipStatus = actor.getFriendshipStatus();
    this.subscribeStatus = actor.getSubscribeStatus();
    this.id = actor.getId();
    this.mutualFriends = actor.getMutualFriends();
    this.name = actor.getName();
    this.objectType = actor.objectType;
    this.profilePicture = actor.getProfilePicture();
    this.coverPhoto = actor.getCoverPhoto();
    this.timelineSections = actor.getTimelineSections();
    this.urlString = actor.getUrlString();
    this.nameSearchTokens = actor.getNameSearchTokens();
    this.profilePhoto = actor.getProfilePhoto();
    this.birthdate = actor.getBirthdate();
    this.backgroundImageLow = actor.getBackgroundImageLow();
    this.backgroundImageMedium = actor.getBackgroundImageMedium();
    this.backgroundImageHigh = actor.getBackgroundImageHigh();
    this.nameSearchTokens = actor.getNameSearchTokens();
  }

  /**
   * Copies a node back into a builder, so a caller can change one value and build a new node.
   * doesViewerLike comes from isTimelineFlagSet(), and the context items and cover media set come
   * from their getters, so these three reflect the node's lazily built timeline state.
   * friendshipStatus and subscribeStatus are instead copied from the node's raw fields.
   */
  public GraphQLCatchallNode$Builder(GraphQLCatchallNode node) {
    this.streetAddress = node.address;
    this.canViewerMessage = node.canViewerMessage;
    this.categoryNames = node.categoryNames;
    this.shortCategoryNames = node.shortCategoryNames;
    this.doesViewerLike = node.isTimelineFlagSet();
    this.friendshipStatus = node.friendshipStatus;
    this.hours = node.hours;
    this.subscribeStatus = node.subscribeStatus;
    this.id = node.id;
    this.location = node.location;
    this.mutualFriends = node.mutualFriends;
    this.name = node.name;
    this.objectType = node.objectType;
    this.pageLikers = node.pageLikers;
    this.pageVisits = node.pageVisits;
    this.phoneNumber = node.phoneNumber;
    this.priceRangeDescription = node.priceRangeDescription;
    this.profilePictureIsSilhouette = node.profilePictureIsSilhouette;
    this.profilePicture = node.profilePicture;
    this.coverPhoto = node.coverPhoto;
    this.page = node.page;
    this.timelineSections = node.timelineSections;
    this.urlString = node.urlString;
    this.allPhones = node.allPhones;
    this.bylines = node.bylines;
    this.viewerJoinState = node.viewerJoinState;
    this.timelineContextItems = node.getTimelineContextItems();
    this.timelineCoverMediaSet = node.getTimelineCoverMediaSet();
    this.nameSearchTokens = node.nameSearchTokens;
    this.peopleTalkingAbout = node.peopleTalkingAbout;
    this.facepileLarge = node.facepileLarge;
    this.facepileSmall = node.facepileSmall;
    this.facepileSingle = node.facepileSingle;
    this.firstSection = node.firstSection;
    this.profilePhoto = node.profilePhoto;
    this.birthdate = node.birthdate;
    this.structuredName = node.structuredName;
    this.alternateName = node.alternateName;
    this.isVerified = node.isVerified;
    this.isWorkUser = node.isWorkUser;
    this.featuredAboutProfiles = node.featuredAboutProfiles;
    this.featuredFriends = node.featuredFriends;
    this.viewerProfilePermissions = node.viewerProfilePermissions;
    this.groupMembers = node.groupMembers;
    this.likedProfiles = node.likedProfiles;
    this.recentPhoto = node.recentPhoto;
    this.backgroundImageLow = node.backgroundImageLow;
    this.backgroundImageMedium = node.backgroundImageMedium;
    this.backgroundImageHigh = node.backgroundImageHigh;
    this.canViewerPost = node.canViewerPost;
    this.canViewerPoke = node.canViewerPoke;
    this.canViewerPostPhotoToTimeline = node.canViewerPostPhotoToTimeline;
    this.postedItemPrivacyScope = node.postedItemPrivacyScope;
    this.viewerActsAsProfile = node.viewerActsAsProfile;
    this.superCategoryType = node.superCategoryType;
    this.emailAddresses = node.emailAddresses;
    this.viewerJoinState = node.viewerJoinState;
    this.nameSearchTokens = node.nameSearchTokens;
    this.adminInfo = node.adminInfo;
    this.isOwned = node.isOwned;
    this.expressedAsPlace = node.expressedAsPlace;
  }

  /**
   * Copies the page's page-related data. friendshipStatus, mutualFriends, birthdate and other
   * person data are not set, so they keep their defaults.
   */
  public GraphQLCatchallNode$Builder(GraphQLPage graphQLPage) {
    this.streetAddress = graphQLPage.address;
    this.canViewerMessage = graphQLPage.canViewerMessage;
    this.categoryNames = graphQLPage.categoryNames;
    this.shortCategoryNames = graphQLPage.shortCategoryNames;
    this.doesViewerLike = graphQLPage.doesViewerLike;
    this.hours = graphQLPage.hours;
    this.subscribeStatus = graphQLPage.subscribeStatus;
    this.id = graphQLPage.id;
    this.location = graphQLPage.location;
    this.name = graphQLPage.name;
    this.pageLikers = graphQLPage.pageLikers;
    this.pageVisits = graphQLPage.pageVisits;
    this.phoneNumber = graphQLPage.phoneNumber;
    this.priceRangeDescription = graphQLPage.priceRangeDescription;
    this.profilePicture = graphQLPage.profilePicture;
    this.coverPhoto = graphQLPage.coverPhoto;
    this.urlString = graphQLPage.urlString;
    this.allPhones = graphQLPage.allPhones;
    this.nameSearchTokens = graphQLPage.nameSearchTokens;
    this.peopleTalkingAbout = graphQLPage.peopleTalkingAbout;
    this.facepileLarge = graphQLPage.facepileLarge;
    this.facepileSmall = graphQLPage.facepileSmall;
    this.facepileSingle = graphQLPage.facepileSingle;
    this.profilePhoto = graphQLPage.profilePhoto;
    this.isVerified = graphQLPage.isVerified;
    this.likedProfiles = graphQLPage.likedProfiles;
    this.recentPhoto = graphQLPage.recentPhoto;
    this.backgroundImageLow = graphQLPage.backgroundImageLow;
    this.backgroundImageMedium = graphQLPage.backgroundImageMedium;
    this.backgroundImageHigh = graphQLPage.backgroundImageHigh;
    this.canViewerPost = graphQLPage.canViewerPost;
    this.viewerActsAsProfile = graphQLPage.viewerActsAsProfile;
    this.superCategoryType = graphQLPage.superCategoryType;
    this.emailAddresses = graphQLPage.emailAddresses;
    this.nameSearchTokens = graphQLPage.nameSearchTokens;
    this.adminInfo = graphQLPage.adminInfo;
    // The object type is not read from the page but fixed to Page, so every node built from a page
    // reports that type.
    this.objectType = new GraphQLObjectType(GraphQLObjectType.ObjectType.Page);
    this.isOwned = graphQLPage.isOwned;
    this.expressedAsPlace = graphQLPage.expressedAsPlace;
    this.viewerProfilePermissions = graphQLPage.viewerProfilePermissions;
  }

  /**
   * A place supplies only identity, location, category and ownership data. Every other field keeps
   * its default.
   */
  public GraphQLCatchallNode$Builder(GraphQLPlace place) {
    this.categoryNames = place.categoryNames;
    this.id = place.id;
    this.location = place.location;
    this.name = place.name;
    this.objectType = place.objectType;
    this.profilePicture = place.profilePicture;
    this.urlString = place.urlString;
    this.superCategoryType = place.superCategoryType;
    this.isOwned = place.isOwned;
    // The flag is set to true for every place, whatever the place itself holds, so nodes built
    // here are marked as places.
    this.expressedAsPlace = true;
  }

  /**
   * Copies the profile's person and page fields. Address, hours, location and the timeline
   * connections are not set.
   */
  public GraphQLCatchallNode$Builder(GraphQLProfile user) {
    this.canViewerMessage = user.canViewerMessage;
    this.categoryNames = user.categoryNames;
    this.shortCategoryNames = user.shortCategoryNames;
    this.doesViewerLike = user.doesViewerLike;
    this.friendshipStatus = user.friendshipStatus;
    this.id = user.id;
    this.mutualFriends = user.mutualFriends;
    this.name = user.name;
    this.objectType = user.objectType;
    this.pageLikers = user.pageLikers;
    this.profilePictureIsSilhouette = user.profilePictureIsSilhouette;
    this.profilePicture = user.profilePicture;
    this.coverPhoto = user.coverPhoto;
    this.page = user.page;
    this.urlString = user.urlString;
    this.allPhones = user.allPhones;
    // The join state is converted by passing its string form to GraphQLGroupJoinStatus.fromString.
    // user.viewerJoinState must be non-null, or the toString call throws NullPointerException.
    this.viewerJoinState = GraphQLGroupJoinStatus.fromString(user.viewerJoinState.toString());
    this.facepileLarge = user.facepileLarge;
    this.facepileSmall = user.facepileSmall;
    this.facepileSingle = user.facepileSingle;
    this.profilePhoto = user.profilePhoto;
    this.structuredName = user.structuredName;
    this.alternateName = user.alternateName;
    this.isVerified = user.isVerified;
    this.isWorkUser = user.isWorkUser;
    this.canViewerPost = user.canViewerPost;
    this.canViewerPoke = user.canViewerPoke;
    this.emailAddresses = user.emailAddresses;

    this.viewerJoinState = GraphQLGroupJoinStatus.fromString(user.viewerJoinState.toString());
  }

  /**
   * Copies person data from a user. Page-only data such as categories, hours, page likers and
   * admin info keeps its default.
   */
  public GraphQLCatchallNode$Builder(GraphQLUser user) {
    this.streetAddress = user.address;
    this.canViewerMessage = user.canViewerMessage;
    this.friendshipStatus = user.friendshipStatus;
    this.subscribeStatus = user.subscribeStatus;
    this.id = user.id;
    this.mutualFriends = user.mutualFriends;
    this.name = user.name;
    this.profilePictureIsSilhouette = user.profilePictureIsSilhouette;
    this.profilePicture = user.profilePicture;
    this.coverPhoto = user.coverPhoto;
    this.timelineSections = user.timelineSections;
    this.urlString = user.urlString;
    this.allPhones = user.allPhones;
    this.bylines = user.bylines;
    this.nameSearchTokens = user.nameSearchTokens;
    this.facepileLarge = user.facepileLarge;
    this.facepileSmall = user.facepileSmall;
    this.facepileSingle = user.facepileSingle;
    this.profilePhoto = user.profilePhoto;
    this.birthdate = user.birthdate;
    this.structuredName = user.structuredName;
    this.alternateName = user.alternateName;
    this.isVerified = user.isVerified;
    this.isWorkUser = user.isWorkUser;
    this.featuredAboutProfiles = user.featuredAboutProfiles;
    this.likedProfiles = user.likedProfiles;
    this.recentPhoto = user.recentPhoto;
    this.backgroundImageLow = user.backgroundImageLow;
    this.backgroundImageMedium = user.backgroundImageMedium;
    this.backgroundImageHigh = user.backgroundImageHigh;
    this.canViewerPost = user.canViewerPost;
    this.canViewerPoke = user.canViewerPoke;
    this.emailAddresses = user.emailAddresses;
    this.nameSearchTokens = user.nameSearchTokens;
    this.postedItemPrivacyScope = user.postedItemPrivacyScope;
    // The object type is not read from the user but fixed to User.
    this.objectType = new GraphQLObjectType(GraphQLObjectType.ObjectType.User);
  }

  /**
   * Returns this so calls can be chained, for example new
   * GraphQLCatchallNode$Builder(page).setName("x").build().
   */
  public GraphQLCatchallNode$Builder setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * Creates a node from the builder's current values. The builder stays usable: later changes to
   * its fields do not reach nodes already built, because the node copies the field values when it
   * is constructed.
   */
  public GraphQLCatchallNode build() {
    return new GraphQLCatchallNode(this);
  }

  /**
   * Does exactly what build() does. Both construct a new node from the current fields.
   */
  public GraphQLCatchallNode buildNode() {
    return new GraphQLCatchallNode(this);
  }
}
