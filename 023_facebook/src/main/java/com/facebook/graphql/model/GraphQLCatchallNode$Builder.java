/*
 * Collects the field values for a GraphQLCatchallNode, a single node model that can stand for a
 * user, page, place, profile, actor or generic node, and hands them to the node's constructor.
 * Each constructor seeds the fields from one source model by assigning references, so lists and
 * connection objects are shared with that source rather than duplicated. The setters then
 * overwrite chosen fields in a chain, and build() passes the builder itself to the node. Any field
 * a source does not carry keeps its declared default: null for objects, false for booleans,
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE for the subscribe and friendship statuses, and UNKNOWN for the
 * group join state.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLGender;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class GraphQLCatchallNode$Builder {
  GraphQLStreetAddress address = null;
  GraphQLDate birthdate = null;
  boolean canViewerMessage = false;
  boolean canViewerSendGift = false;
  ImmutableList<String> categoryNames = null;
  /**
   * A plain List, unlike categoryNames, so the constructors store whatever list the source model
   * holds.
   */
  List<String> shortCategoryNames = null;
  boolean doesViewerLike = false;
  /**
   * Starts at the unrecognized value rather than null, so a node built without a subscribe status
   * still has a non-null enum here.
   */
  GraphQLSubscribeStatus subscribeStatus =
      GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  GraphQLFriendshipStatus friendshipStatus =
      GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  boolean isViewerNotifiedAbout = false;
  String id = null;
  GraphQLLocation location = null;
  GraphQLMutualFriendsConnection mutualFriends = null;
  String name = null;
  GraphQLObjectType objectType = null;
  GraphQLPageLikersConnection pageLikers = null;
  GraphQLPageVisitsConnection pageVisits = null;
  GraphQLPhoneNumber phoneNumber = null;
  boolean profilePictureIsSilhouette = false;
  GraphQLImage profilePicture = null;
  GraphQLFocusedPhoto coverPhoto = null;
  GraphQLPage page = null;
  GraphQLTimelineSectionsConnection timelineSections = null;
  String urlString = null;
  List<GraphQLPhone> allPhones = null;
  List<GraphQLBylineFragment> bylines = null;
  /**
   * Defaults to UNKNOWN; only the constructors taking a GraphQLCatchallNode, GraphQLNode or
   * GraphQLProfile replace it.
   */
  GraphQLGroupJoinStatus viewerJoinState = GraphQLGroupJoinStatus.UNKNOWN;
  ImmutableList<String> nameSearchTokens = null;
  /**
   * The fields from here on have no initializer and take the Java defaults: null for references,
   * false for booleans.
   */
  GraphQLTimelineAppSectionsConnection timelineCollectionAppSections;
  GraphQLPhoto profilePhoto;
  GraphQLName structuredName;
  GraphQLImage backgroundImageLow;
  GraphQLImage backgroundImageMedium;
  GraphQLImage backgroundImageHigh;
  GraphQLFriendListsConnection friendLists;
  ImmutableList<GraphQLTimeRange> hours;
  String priceRangeDescription;
  GraphQLTimelineContextListItemsConnection timelineContextItems;
  GraphQLMediaSet timelineCoverCarouselMediaset;
  GraphQLPeopleTalkingAboutConnection peopleTalkingAbout;
  GraphQLImage facepileLarge;
  GraphQLImage facepileSmall;
  GraphQLImage facepileSingle;
  GraphQLTimelineSectionsConnection firstSection;
  GraphQLTimelineMomentsConnection timelineMoments;
  GraphQLGender gender;
  String alternateName;
  boolean isVerified;
  GraphQLFeaturedAboutProfilesConnection featuredAboutProfiles;
  GraphQLLikedProfilesConnection likedProfiles;
  GraphQLFocusedPhoto recentPhoto;
  boolean canViewerPost;
  boolean canViewerPoke;
  boolean canViewerPostPhotoToTimeline;
  GraphQLPrivacyScope postedItemPrivacyScope;
  boolean viewerActsAsProfile;
  GraphQLTextWithEntities about;
  GraphQLPageSuperCategoryType superCategoryType;
  List<String> emailAddresses;
  GraphQLPageAdminInfo adminInfo;
  boolean isOwned;
  boolean expressedAsPlace;
  GraphQLFeaturedFriendsConnection featuredFriends;
  GraphQLGroupMembersConnection groupMembers;
  ImmutableList<String> viewerProfilePermissions;

  /**
   * Passes the builder itself to the node's constructor, which reads the current field values. The
   * builder stays usable afterwards, so more setters can be applied before building again.
   */
  public GraphQLCatchallNode build() {
    return new GraphQLCatchallNode(this);
  }

  /**
   * Has the same body as build(). Each call creates a new node from whatever values the fields
   * hold at that moment.
   */
  public GraphQLCatchallNode buildAgain() {
    return new GraphQLCatchallNode(this);
  }

  /**
   * Every field keeps its declared default, so the caller must fill the node through the setters.
   */
  public GraphQLCatchallNode$Builder() {
  }

  public GraphQLCatchallNode$Builder(GraphQLActor actor) {
    // The actor model carries these fields; the others keep their defaults.
    this.friendshipStatus = actor.getFriendshipStatus();
    this.id = actor.getId();
    this.name = actor.getName();
    this.objectType = actor.getObjectType();
    this.profilePicture = actor.getProfilePicture();
    this.urlString = actor.getUrlString();
  }

  /**
   * Copies a built node back into a builder so it can be changed and rebuilt, e.g. new
   * GraphQLCatchallNode$Builder(node).setName(newName).build(). Most values are read from fields
   * directly. doesViewerLike and timelineContextItems are read through the node's getters, so what
   * is stored is whatever those getters return.
   */
  public GraphQLCatchallNode$Builder(GraphQLCatchallNode node) {
    this.address = node.address;
    this.canViewerMessage = node.canViewerMessage;
    this.canViewerSendGift = node.canViewerSendGift;
    this.categoryNames = node.categoryNames;
    this.shortCategoryNames = node.shortCategoryNames;
    this.doesViewerLike = node.getDoesViewerLike();
    this.friendshipStatus = node.friendshipStatus;
    this.hours = node.hours;
    this.subscribeStatus = node.subscribeStatus;
    this.isViewerNotifiedAbout = node.isViewerNotifiedAbout;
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
    this.timelineCollectionAppSections = node.timelineCollectionAppSections;
    this.timelineContextItems = node.getTimelineContextItems();
    this.nameSearchTokens = node.nameSearchTokens;
    this.peopleTalkingAbout = node.peopleTalkingAbout;
    this.facepileLarge = node.facepileLarge;
    this.facepileSmall = node.facepileSmall;
    this.facepileSingle = node.facepileSingle;
    this.firstSection = node.firstSection;
    this.timelineMoments = node.timelineMoments;
    this.profilePhoto = node.profilePhoto;
    this.birthdate = node.birthdate;
    this.gender = node.gender;
    this.structuredName = node.structuredName;
    this.alternateName = node.alternateName;
    this.isVerified = node.isVerified;
    this.featuredAboutProfiles = node.featuredAboutProfiles;
    this.likedProfiles = node.likedProfiles;
    this.recentPhoto = node.recentPhoto;
    this.backgroundImageLow = node.backgroundImageLow;
    this.backgroundImageMedium = node.backgroundImageMedium;
    this.backgroundImageHigh = node.backgroundImageHigh;
    this.friendLists = node.friendLists;
    this.canViewerPost = node.canViewerPost;
    this.canViewerPoke = node.canViewerPoke;
    this.isViewerNotifiedAbout = node.isViewerNotifiedAbout;
    this.canViewerPostPhotoToTimeline = node.canViewerPostPhotoToTimeline;
    this.postedItemPrivacyScope = node.postedItemPrivacyScope;
    this.viewerActsAsProfile = node.viewerActsAsProfile;
    this.about = node.about;
    this.superCategoryType = node.superCategoryType;
    this.emailAddresses = node.emailAddresses;
    this.viewerJoinState = node.viewerJoinState;
    this.nameSearchTokens = node.nameSearchTokens;
    this.adminInfo = node.adminInfo;
    this.isOwned = node.isOwned;
    this.expressedAsPlace = node.expressedAsPlace;
    this.featuredFriends = node.featuredFriends;
    this.groupMembers = node.groupMembers;
    this.viewerProfilePermissions = node.viewerProfilePermissions;
    // These four public fields are filled only here. Every other constructor leaves them null.
    this.timelineNavAppSections = node.timelineNavAppSections;
    this.birthday = node.birthday;
    this.subscriptions = node.subscriptions;
    this.subscribers = node.subscribers;
  }

  /**
   * Copies from a generic node in alphabetical order of field name. Fields it does not list, such
   * as the facepile images, background images and nameSearchTokens, keep their defaults.
   */
  public GraphQLCatchallNode$Builder(GraphQLNode node) {
    this.about = node.about;
    this.address = node.address;
    this.adminInfo = node.adminInfo;
    this.allPhones = node.allPhones;
    this.alternateName = node.alternateName;
    this.birthdate = node.birthdate;
    this.bylines = node.bylines;
    this.canViewerMessage = node.canViewerMessage;
    this.canViewerPoke = node.canViewerPoke;
    this.canViewerPost = node.canViewerPost;
    this.canViewerPostPhotoToTimeline = node.canViewerPostPhotoToTimeline;
    this.canViewerSendGift = node.canViewerSendGift;
    this.categoryNames = node.categoryNames;
    this.coverPhoto = node.coverPhoto;
    this.doesViewerLike = node.doesViewerLike;
    this.emailAddresses = node.emailAddresses;
    this.expressedAsPlace = node.expressedAsPlace;
    this.featuredAboutProfiles = node.featuredAboutProfiles;
    this.featuredFriends = node.featuredFriends;
    this.firstSection = node.firstSection;
    this.friendshipStatus = node.friendshipStatus;
    this.gender = node.gender;
    this.groupMembers = node.groupMembers;
    this.hours = node.hours;
    this.id = node.id;
    this.isOwned = node.isOwned;
    this.isVerified = node.isVerified;
    this.isViewerNotifiedAbout = node.isViewerNotifiedAbout;
    this.location = node.location;
    this.mutualFriends = node.mutualFriends;
    this.name = node.name;
    this.page = node.page;
    this.pageLikers = node.pageLikers;
    this.pageVisits = node.pageVisits;
    this.peopleTalkingAbout = node.peopleTalkingAbout;
    this.phoneNumber = node.phoneNumber;
    this.postedItemPrivacyScope = node.postedItemPrivacyScope;
    this.priceRangeDescription = node.priceRangeDescription;
    this.profilePhoto = node.profilePhoto;
    this.profilePicture = node.profilePicture;
    this.profilePictureIsSilhouette = node.profilePictureIsSilhouette;
    this.recentPhoto = node.recentPhoto;
    this.shortCategoryNames = node.shortCategoryNames;
    this.structuredName = node.structuredName;
    this.subscribeStatus = node.subscribeStatus;
    this.superCategoryType = node.superCategoryType;
    this.timelineCollectionAppSections = node.timelineCollectionAppSections;
    this.timelineContextItems = node.timelineContextItems;
    this.timelineCoverCarouselMediaset = node.timelineCoverCarouselMediaset;
    this.timelineMoments = node.timelineMoments;
    this.timelineSections = node.timelineSections;
    this.urlString = node.urlString;
    this.viewerActsAsProfile = node.viewerActsAsProfile;
    // The node holds its join state as a different type, so the value is carried across by its
    // constant name through GraphQLGroupJoinStatus.fromString. The node's join state must be
    // non-null, or calling name() throws NullPointerException.
    this.viewerJoinState = GraphQLGroupJoinStatus.fromString(node.viewerJoinState.name());
    this.viewerProfilePermissions = node.viewerProfilePermissions;
    this.objectType = node.objectType;
  }

  /**
   * Takes the page-related fields. Values a page does not carry, such as friendshipStatus and
   * canViewerSendGift, stay at their defaults.
   */
  public GraphQLCatchallNode$Builder(GraphQLPage page) {
    this.address = page.address;
    this.canViewerMessage = page.canViewerMessage;
    this.categoryNames = page.categoryNames;
    this.shortCategoryNames = page.shortCategoryNames;
    this.doesViewerLike = page.doesViewerLike;
    this.hours = page.hours;
    this.subscribeStatus = page.subscribeStatus;
    this.id = page.id;
    this.location = page.location;
    this.name = page.name;
    this.pageLikers = page.pageLikers;
    this.pageVisits = page.pageVisits;
    this.phoneNumber = page.phoneNumber;
    this.priceRangeDescription = page.priceRangeDescription;
    this.profilePicture = page.profilePicture;
    this.coverPhoto = page.coverPhoto;
    this.urlString = page.urlString;
    this.allPhones = page.allPhones;
    this.nameSearchTokens = page.nameSearchTokens;
    this.peopleTalkingAbout = page.peopleTalkingAbout;
    this.facepileLarge = page.facepileLarge;
    this.facepileSmall = page.facepileSmall;
    this.facepileSingle = page.facepileSingle;
    this.profilePhoto = page.profilePhoto;
    this.isVerified = page.isVerified;
    this.likedProfiles = page.likedProfiles;
    this.recentPhoto = page.recentPhoto;
    this.backgroundImageLow = page.backgroundImageLow;
    this.backgroundImageMedium = page.backgroundImageMedium;
    this.backgroundImageHigh = page.backgroundImageHigh;
    this.canViewerPost = page.canViewerPost;
    this.viewerActsAsProfile = page.viewerActsAsProfile;
    this.about = page.about;
    this.superCategoryType = page.superCategoryType;
    this.emailAddresses = page.emailAddresses;
    this.nameSearchTokens = page.nameSearchTokens;
    this.adminInfo = page.adminInfo;
    // The page's own object type is not copied. A fresh Page type is built instead, so every node
    // made from a page is typed as a page.
    this.objectType = new GraphQLObjectType(GraphQLObjectType.ObjectType.Page);
    this.isOwned = page.isOwned;
    this.expressedAsPlace = page.expressedAsPlace;
    this.viewerProfilePermissions = page.viewerProfilePermissions;
  }

  /**
   * A place supplies only a few fields: identity, name, location, picture, URL, category and
   * ownership. Everything else stays at its default.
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
    // Set to true whatever the place holds, so a node built from a place is always marked as
    // expressed as a place.
    this.expressedAsPlace = true;
  }

  /**
   * Copies the fields common to profiles. The object type is taken from the profile itself, unlike
   * the page and user constructors, which force one.
   */
  public GraphQLCatchallNode$Builder(GraphQLProfile profile) {
    this.canViewerMessage = profile.canViewerMessage;
    this.categoryNames = profile.categoryNames;
    this.shortCategoryNames = profile.shortCategoryNames;
    this.doesViewerLike = profile.doesViewerLike;
    this.friendshipStatus = profile.friendshipStatus;
    this.id = profile.id;
    this.mutualFriends = profile.mutualFriends;
    this.name = profile.name;
    this.objectType = profile.objectType;
    this.pageLikers = profile.pageLikers;
    this.profilePictureIsSilhouette = profile.profilePictureIsSilhouette;
    this.profilePicture = profile.profilePicture;
    this.coverPhoto = profile.coverPhoto;
    this.page = profile.page;
    this.urlString = profile.urlString;
    this.allPhones = profile.allPhones;
    // Carried across through the string form of the profile's join state. A null join state on the
    // profile throws NullPointerException at toString().
    this.viewerJoinState = GraphQLGroupJoinStatus.fromString(profile.viewerJoinState.toString());
    this.facepileLarge = profile.facepileLarge;
    this.facepileSmall = profile.facepileSmall;
    this.facepileSingle = profile.facepileSingle;
    this.profilePhoto = profile.profilePhoto;
    this.structuredName = profile.structuredName;
    this.alternateName = profile.alternateName;
    this.isVerified = profile.isVerified;
    this.canViewerPost = profile.canViewerPost;
    this.canViewerPoke = profile.canViewerPoke;
    this.emailAddresses = profile.emailAddresses;
    this.viewerJoinState = GraphQLGroupJoinStatus.fromString(profile.viewerJoinState.toString());
  }

  /**
   * Copies the user-specific fields, such as birthdate, friend lists, timeline sections and
   * privacy scope. Page-only fields like hours and adminInfo stay null.
   */
  public GraphQLCatchallNode$Builder(GraphQLUser user) {
    this.address = user.address;
    this.canViewerMessage = user.canViewerMessage;
    this.canViewerSendGift = user.canViewerSendGift;
    this.friendshipStatus = user.friendshipStatus;
    this.subscribeStatus = user.subscribeStatus;
    this.isViewerNotifiedAbout = user.isViewerNotifiedAbout;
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
    this.timelineCollectionAppSections = user.timelineCollectionAppSections;
    this.nameSearchTokens = user.nameSearchTokens;
    this.facepileLarge = user.facepileLarge;
    this.facepileSmall = user.facepileSmall;
    this.facepileSingle = user.facepileSingle;
    this.timelineMoments = user.timelineMoments;
    this.profilePhoto = user.profilePhoto;
    this.birthdate = user.birthdate;
    this.structuredName = user.structuredName;
    this.alternateName = user.alternateName;
    this.isVerified = user.isVerified;
    this.featuredAboutProfiles = user.featuredAboutProfiles;
    this.likedProfiles = user.likedProfiles;
    this.recentPhoto = user.recentPhoto;
    this.backgroundImageLow = user.backgroundImageLow;
    this.backgroundImageMedium = user.backgroundImageMedium;
    this.backgroundImageHigh = user.backgroundImageHigh;
    this.friendLists = user.friendLists;
    this.canViewerPost = user.canViewerPost;
    this.canViewerPoke = user.canViewerPoke;
    this.emailAddresses = user.emailAddresses;
    this.nameSearchTokens = user.nameSearchTokens;
    this.postedItemPrivacyScope = user.postedItemPrivacyScope;
    // A fresh User type is used rather than anything read from the user, so the node is always
    // typed as a user.
    this.objectType = new GraphQLObjectType(GraphQLObjectType.ObjectType.User);
  }

  /**
   * Each setter overwrites one field and returns this, so calls can be chained before build().
   * When a field is set twice, the last call wins.
   */
  public GraphQLCatchallNode$Builder setCanViewerMessage(boolean canViewerMessage) {
    this.canViewerMessage = canViewerMessage;
    return this;
  }

  public GraphQLCatchallNode$Builder setCanViewerSendGift(boolean canViewerSendGift) {
    this.canViewerSendGift = canViewerSendGift;
    return this;
  }

  /**
   * Accepts null without a check. Passing null replaces the UNSET_OR_UNRECOGNIZED_ENUM_VALUE
   * default with null.
   */
  public GraphQLCatchallNode$Builder setFriendshipStatus(GraphQLFriendshipStatus friendshipStatus) {
    this.friendshipStatus = friendshipStatus;
    return this;
  }

  public GraphQLCatchallNode$Builder setSubscribeStatus(GraphQLSubscribeStatus subscribeStatus) {
    this.subscribeStatus = subscribeStatus;
    return this;
  }

  /**
   * Replaces the id taken from any source model. It is typically used with the no-argument
   * constructor to make a node from scratch.
   */
  public GraphQLCatchallNode$Builder setId(String id) {
    this.id = id;
    return this;
  }

  public GraphQLCatchallNode$Builder setLocation(GraphQLLocation location) {
    this.location = location;
    return this;
  }

  public GraphQLCatchallNode$Builder setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * Called after the page or user constructor, this overrides the Page or User type those
   * constructors forced.
   */
  public GraphQLCatchallNode$Builder setObjectType(GraphQLObjectType objectType) {
    this.objectType = objectType;
    return this;
  }

  public GraphQLCatchallNode$Builder setProfilePicture(GraphQLImage profilePicture) {
    this.profilePicture = profilePicture;
    return this;
  }

  public GraphQLCatchallNode$Builder setCoverPhoto(GraphQLFocusedPhoto coverPhoto) {
    this.coverPhoto = coverPhoto;
    return this;
  }

  /**
   * The string is stored as given; nothing here parses or checks it.
   */
  public GraphQLCatchallNode$Builder setUrlString(String urlString) {
    this.urlString = urlString;
    return this;
  }

  // Fields the model's constructor copies.
  public GraphQLTimelineNavAppSectionsConnection timelineNavAppSections;
  /**
   * There are no setters for these four, so apart from the GraphQLCatchallNode constructor they
   * can be filled only by assigning the public fields directly.
   */
  public String birthday;
  public GraphQLSubscriptionsConnection subscriptions;
  public GraphQLSubscribersConnection subscribers;
}
