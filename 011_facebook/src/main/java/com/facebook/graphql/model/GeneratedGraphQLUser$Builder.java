/*
 * Collects the values for a user object in mutable public fields and passes them to GraphQLUser in
 * one step. A caller creates the builder, which must be a GraphQLUser$Builder. It fills fields
 * either through the chained setters or by assigning the public fields directly, then calls
 * build(), which hands the builder itself to the GraphQLUser constructor. Fields left untouched
 * keep Java defaults (null, false, 0), except the three enum fields, which start at
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE. The builder does no validation and keeps no record of which
 * fields were set.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLGender;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * Fields are public and non-final so the subclass and the model's builder constructor can read
 * them. About half have no setter in this class, for example address, gender, isVerified and
 * websitesString, and those are filled only by writing the field itself.
 */
public class GeneratedGraphQLUser$Builder {
  public GraphQLStreetAddress address;
  public GraphQLAlbumsConnection albums;
  /**
   * List fields keep whatever reference they are given; nothing here copies or checks them, and a
   * null stays null.
   */
  public ImmutableList<GraphQLPhone> allPhones;
  public String alternateName;
  public GraphQLImage backgroundImageHigh;
  public GraphQLImage backgroundImageLow;
  public GraphQLImage backgroundImageMedium;
  public GraphQLImage bigPictureUrl;
  public GraphQLDate birthdate;
  public GraphQLTextWithEntities bioText;
  public String birthday;
  public ImmutableList<GraphQLBylineFragment> bylines;
  /**
   * Boolean flags default to false, so a user built without setting them reports every viewer
   * capability as absent.
   */
  public boolean canViewerMessage;
  public boolean canViewerPoke;
  public boolean canViewerPost;
  public boolean canViewerSendGift;
  public GraphQLFocusedPhoto coverPhoto;
  public GraphQLPage currentCity;
  public ImmutableList<String> emailAddresses;
  public GraphQLEventsConnection events;
  public GraphQLImage facepileLarge;
  public GraphQLImage facepileSingle;
  public GraphQLImage facepileSmall;
  public GraphQLFeaturedAboutProfilesConnection featuredAboutProfiles;
  public GraphQLFeaturedFriendsConnection featuredFriends;
  public String firstName;
  public GraphQLTimelineSectionsConnection firstSection;
  public GraphQLFriendListsConnection friendLists;
  public GraphQLFriendsConnection friends;
  /**
   * Unlike the other object fields, the three enum fields start at
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null, matching the model's no-argument
   * constructor. Passing null to setFriendshipStatus or setSubscribeStatus replaces that default
   * with null.
   */
  public GraphQLFriendshipStatus friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  public GraphQLGender gender = GraphQLGender.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  public GraphQLImage hugePictureUrl;
  public String id;
  public boolean isMemorialized;
  public boolean isMessengerUser;
  public boolean isMobilePushable;
  public boolean isVerified;
  public boolean isViewerFriend;
  public boolean isViewerNotifiedAbout;
  public GraphQLLikedProfilesConnection likedProfiles;
  public GraphQLMailingAddressesConnection mailingAddresses;
  public GraphQLContact messengerContact;
  /**
   * Stays 0 unless set; no conversion is applied to the value a setter receives.
   */
  public long messengerInstallTime;
  public GraphQLMutualFriendsConnection mutualFriends;
  public String name;
  public ImmutableList<String> nameSearchTokens;
  public GraphQLPrivacyScope postedItemPrivacyScope;
  public GraphQLPhoto profilePhoto;
  public GraphQLImage profilePicture;
  public GraphQLImage profilePictureHighRes;
  public boolean profilePictureIsSilhouette;
  /**
   * rank and withTaggingRank default to 0.0 and accept any double, including negatives, with no
   * range check.
   */
  public double rank;
  public GraphQLEvent recentEvent;
  public GraphQLFocusedPhoto recentPhoto;
  public GraphQLImage smallPictureUrl;
  public GraphQLName structuredName;
  public GraphQLSubscribeStatus subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  public GraphQLSubscribersConnection subscribers;
  public GraphQLSubscriptionsConnection subscriptions;
  public GraphQLTimelineAppSectionsConnection timelineCollectionAppSections;
  public GraphQLTimelineContextListItemsConnection timelineContextItems;
  public GraphQLTimelineMomentsConnection timelineMoments;
  public GraphQLTimelineNavAppSectionsConnection timelineNavAppSections;
  public GraphQLTimelinePrompt timelinePrompt;
  public GraphQLTimelineSectionsConnection timelineSections;
  public String urlString;
  public ImmutableList<String> websitesString;
  public double withTaggingRank;

  public GeneratedGraphQLUser$Builder() {
    // checkState throws IllegalStateException when the runtime class is not GraphQLUser$Builder or
    // a subclass of it, so a plain new GeneratedGraphQLUser$Builder() fails. That guarantee is
    // what keeps the (GraphQLUser$Builder) this casts in every setter and in build() from throwing
    // ClassCastException.
    Preconditions.checkState(this instanceof GraphQLUser$Builder);
  }

  /**
   * Each setter stores its argument unchanged and returns this as the concrete builder type, so
   * calls chain, e.g. new GraphQLUser$Builder().setId("1").setName("A").build(). Setting the same
   * field twice keeps the last value.
   */
  public GraphQLUser$Builder setBackgroundImageHigh(GraphQLImage backgroundImageHigh) {
    this.backgroundImageHigh = backgroundImageHigh;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setBackgroundImageLow(GraphQLImage backgroundImageLow) {
    this.backgroundImageLow = backgroundImageLow;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setBackgroundImageMedium(GraphQLImage backgroundImageMedium) {
    this.backgroundImageMedium = backgroundImageMedium;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setBirthdate(GraphQLDate birthdate) {
    this.birthdate = birthdate;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setBioText(GraphQLTextWithEntities bioText) {
    this.bioText = bioText;
    return (GraphQLUser$Builder) this;
  }

  /**
   * birthday is a free-form String held apart from the GraphQLDate birthdate; neither setter
   * touches the other field, so they can disagree.
   */
  public GraphQLUser$Builder setBirthday(String birthday) {
    this.birthday = birthday;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setCanViewerMessage(boolean canViewerMessage) {
    this.canViewerMessage = canViewerMessage;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setCanViewerSendGift(boolean canViewerSendGift) {
    this.canViewerSendGift = canViewerSendGift;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setCoverPhoto(GraphQLFocusedPhoto coverPhoto) {
    this.coverPhoto = coverPhoto;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setCurrentCity(GraphQLPage currentCity) {
    this.currentCity = currentCity;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setEvents(GraphQLEventsConnection events) {
    this.events = events;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setFirstName(String firstName) {
    this.firstName = firstName;
    return (GraphQLUser$Builder) this;
  }

  /**
   * firstSection and timelineSections share the GraphQLTimelineSectionsConnection type but are
   * independent; setting one leaves the other as it was.
   */
  public GraphQLUser$Builder setFirstSection(GraphQLTimelineSectionsConnection firstSection) {
    this.firstSection = firstSection;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setFriendLists(GraphQLFriendListsConnection friendLists) {
    this.friendLists = friendLists;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setFriends(GraphQLFriendsConnection friends) {
    this.friends = friends;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setFriendshipStatus(GraphQLFriendshipStatus friendshipStatus) {
    this.friendshipStatus = friendshipStatus;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setId(String id) {
    this.id = id;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setIsMemorialized(boolean isMemorialized) {
    this.isMemorialized = isMemorialized;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setIsMessengerUser(boolean isMessengerUser) {
    this.isMessengerUser = isMessengerUser;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setIsMobilePushable(boolean isMobilePushable) {
    this.isMobilePushable = isMobilePushable;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setLikedProfiles(GraphQLLikedProfilesConnection likedProfiles) {
    this.likedProfiles = likedProfiles;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setMailingAddresses(GraphQLMailingAddressesConnection mailingAddresses) {
    this.mailingAddresses = mailingAddresses;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setMessengerInstallTime(long messengerInstallTime) {
    this.messengerInstallTime = messengerInstallTime;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setMutualFriends(GraphQLMutualFriendsConnection mutualFriends) {
    this.mutualFriends = mutualFriends;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setName(String name) {
    this.name = name;
    return (GraphQLUser$Builder) this;
  }

  /**
   * The parameter type is ImmutableList, so the tokens cannot be changed through the stored
   * reference after this call.
   */
  public GraphQLUser$Builder setNameSearchTokens(ImmutableList<String> nameSearchTokens) {
    this.nameSearchTokens = nameSearchTokens;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setProfilePhoto(GraphQLPhoto profilePhoto) {
    this.profilePhoto = profilePhoto;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setProfilePicture(GraphQLImage profilePicture) {
    this.profilePicture = profilePicture;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setRank(double rank) {
    this.rank = rank;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setStructuredName(GraphQLName structuredName) {
    this.structuredName = structuredName;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setSubscribeStatus(GraphQLSubscribeStatus subscribeStatus) {
    this.subscribeStatus = subscribeStatus;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setTimelineCollectionAppSections(GraphQLTimelineAppSectionsConnection timelineCollectionAppSections) {
    this.timelineCollectionAppSections = timelineCollectionAppSections;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setTimelineContextItems(GraphQLTimelineContextListItemsConnection timelineContextItems) {
    this.timelineContextItems = timelineContextItems;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setTimelineMoments(GraphQLTimelineMomentsConnection timelineMoments) {
    this.timelineMoments = timelineMoments;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setTimelinePrompt(GraphQLTimelinePrompt timelinePrompt) {
    this.timelinePrompt = timelinePrompt;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setTimelineSections(GraphQLTimelineSectionsConnection timelineSections) {
    this.timelineSections = timelineSections;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setUrlString(String urlString) {
    this.urlString = urlString;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setWithTaggingRank(double withTaggingRank) {
    this.withTaggingRank = withTaggingRank;
    return (GraphQLUser$Builder) this;
  }

  /**
   * Hands over the builder itself rather than a snapshot. GeneratedGraphQLUser's builder
   * constructor reads each field once and stores the reference, so nested objects and lists are
   * shared with anything later built from this same builder. Reassigning a builder field
   * afterwards does not alter an object that constructor already filled.
   */
  public GraphQLUser build() {
    return new GraphQLUser((GraphQLUser$Builder) this);
  }
}
