/*
 * Collects the fields of a GraphQLUser before it is built. Every field is public, so callers may
 * assign any of them directly, and some fields also have a chaining setter. The constructor lets
 * an object exist only as a GraphQLUser$Builder, which is what makes each setter's cast of this to
 * GraphQLUser$Builder valid. build hands the whole builder to GraphQLUser's constructor, then runs
 * postprocess when the new model implements Postprocessable. The setters neither check nor copy
 * anything: nulls, empty lists and out-of-range numbers are stored as given.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLUser$Builder {
  /**
   * These are image slots of several sizes plus a photo; each is independent and may stay null.
   */
  @Nullable
  public GraphQLImage avatarImage;
  @Nullable
  public GraphQLImage largeImage;
  @Nullable
  public GraphQLImage mediumImage;
  @Nullable
  public GraphQLPhoto photo;
  @Nullable
  public GraphQLImage smallImage;
  @Nullable
  public GraphQLImage tinyImage;
  /**
   * Enum fields start at UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null, so a builder that was
   * never touched holds a non-null status.
   */
  public GraphQLFriendshipStatus friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  @Nullable
  public GraphQLFriendsConnection friends;
  /**
   * A list of nicknames, kept apart from the single nickname field below; setting one leaves the
   * other as it was.
   */
  @Nullable
  public ImmutableList<String> nicknames;
  /**
   * Primitive fields such as this flag start at false, 0 or 0.0, so an unset value cannot be told
   * apart from one explicitly set to that value.
   */
  public boolean isMessengerInstalled;
  @Nullable
  public String localeName;
  @Nullable
  public GraphQLImage profilePicture;
  public double rating;
  public GraphQLSubscribeStatus subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  @Nullable
  public GraphQLImage headerImage;
  @Nullable
  public String username;
  @Nullable
  public GraphQLAlbumsConnection albums;
  @Nullable
  public String headline;
  /**
   * Latitude and longitude default to 0.0 and get no range check here; a value such as 200.0 is
   * stored as is.
   */
  public double latitude;
  public double longitude;
  @Nullable
  public GraphQLImage logoImage;
  @Nullable
  public GraphQLName fullName;
  public boolean isSpecialUser;
  @Nullable
  public GraphQLImage iconImage;
  @Nullable
  public GraphQLTaggedMediaOfUserMediaSet taggedMedia;
  @Nullable
  public GraphQLTimelineStoriesConnection timelineStories;
  @Nullable
  public GraphQLStreetAddress streetAddress;
  @Nullable
  public ImmutableList<String> tags;
  @Nullable
  public GraphQLInlineActivitiesConnection inlineActivities;
  /**
   * phones has no setter here; callers assign the field directly.
   */
  @Nullable
  public ImmutableList<GraphQLPhone> phones;
  /**
   * personalContact is separate from contact below; setContact touches only contact.
   */
  @Nullable
  public GraphQLContact personalContact;
  @Nullable
  public GraphQLFriendsConnection friendSuggestions;
  @Nullable
  public GraphQLImage squareImage;
  @Nullable
  public GraphQLMediaSet mediaSet;
  @Nullable
  public GraphQLVideosConnection videos;
  @Nullable
  public GraphQLImage thumbnail;
  public boolean isVisible;
  /**
   * heroPhoto, focusedPhoto and profileFocusedPhoto are three independent slots of the same type;
   * each setter fills only its own.
   */
  @Nullable
  public GraphQLFocusedPhoto heroPhoto;
  public long creationTime;
  @Nullable
  public GraphQLFocusedPhoto focusedPhoto;
  @Nullable
  public GraphQLInfoRequestFieldsConnection infoRequestFields;
  @Nullable
  public GraphQLEvent event;
  public boolean isMessageable;
  @Nullable
  public GraphQLLikedProfilesConnection likedProfiles;
  @Nullable
  public GraphQLImage wideImage;
  @Nullable
  public GraphQLImage portraitImage;
  @Nullable
  public ImmutableList<GraphQLName> alternateNames;
  @Nullable
  public GraphQLImage coverPhoto;
  @Nullable
  public GraphQLTimelineAppSectionsConnection timelineAppSections;
  public boolean isDeactivated;
  @Nullable
  public GraphQLTimelineContextListItemsConnection timelineContextItems;
  @Nullable
  public String nickname;
  /**
   * sections and timelineSections share a type but are distinct fields with distinct setters.
   */
  @Nullable
  public GraphQLTimelineSectionsConnection sections;
  public boolean isMemorialized;
  @Nullable
  public GraphQLFollowUpFeedUnitsConnection followUpFeedUnits;
  @Nullable
  public GraphQLContact contact;
  @Nullable
  public GraphQLPage ownedPage;
  @Nullable
  public GraphQLImage landscapeImage;
  @Nullable
  public String subtitle;
  @Nullable
  public GraphQLPrivacyScope privacyScope;
  /**
   * bylineFragments, alternateNames, tags and categories are lists without setters here; assign
   * them directly.
   */
  @Nullable
  public ImmutableList<GraphQLBylineFragment> bylineFragments;
  @Nullable
  public GraphQLEventsConnection events;
  /**
   * These flags keep Java's false default until set; setIsVerified, setIsPrivate, setIsSubscribed,
   * setIsFriendsOnly and setIsCommentable each write exactly one of them.
   */
  public boolean isVerified;
  public boolean isSubscribed;
  public boolean isFriendsOnly;
  public boolean isCommentable;
  @Nullable
  public GraphQLImage backgroundImage;
  public boolean isBlocked;
  @Nullable
  public GraphQLTextWithEntities description;
  @Nullable
  public GraphQLMutualFriendsConnection mutualFriends;
  @Nullable
  public GraphQLFeaturedFriendsConnection featuredFriends;
  @Nullable
  public GraphQLDate birthday;
  @Nullable
  public GraphQLImage thumbnailImage;
  @Nullable
  public GraphQLFocusedPhoto profileFocusedPhoto;
  public boolean isPrivate;
  @Nullable
  public GraphQLTimelinePrompt timelinePrompt;
  @Nullable
  public GraphQLFeaturedAboutProfilesConnection featuredAboutProfiles;
  public boolean isPrivatePage;
  public boolean isLocked;
  public boolean isFollowing;
  public boolean isGroupMember;
  @Nullable
  public GraphQLTimelineSectionsConnection timelineSections;
  @Nullable
  public ImmutableList<String> categories;
  @Nullable
  public String tagline;
  @Nullable
  public GraphQLPage linkedPage;

  /**
   * checkState throws IllegalStateException when the object being built is not a
   * GraphQLUser$Builder, so the later casts of this cannot fail.
   */
  public GeneratedGraphQLUser$Builder() {
    Preconditions.checkState(this instanceof GraphQLUser$Builder);
  }

  /**
   * Each setter stores its argument as given, null included, and returns this builder so calls can
   * chain, as in builder.setUsername(name).setIsVerified(true).build(). Calling a setter twice
   * keeps only the last value.
   */
  public GraphQLUser$Builder setCoverPhoto(@Nullable GraphQLImage coverPhoto) {
    this.coverPhoto = coverPhoto;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setProfilePicture(@Nullable GraphQLImage profilePicture) {
    this.profilePicture = profilePicture;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setThumbnail(@Nullable GraphQLImage thumbnail) {
    this.thumbnail = thumbnail;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setDescription(@Nullable GraphQLTextWithEntities description) {
    this.description = description;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setBirthday(@Nullable GraphQLDate birthday) {
    this.birthday = birthday;
    return (GraphQLUser$Builder) this;
  }

  /**
   * isPrivatePage is a separate field from isPrivate, and this setter does not change isPrivate.
   */
  public GraphQLUser$Builder setIsPrivatePage(boolean isPrivatePage) {
    this.isPrivatePage = isPrivatePage;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setIsGroupMember(boolean isGroupMember) {
    this.isGroupMember = isGroupMember;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setFocusedPhoto(@Nullable GraphQLFocusedPhoto focusedPhoto) {
    this.focusedPhoto = focusedPhoto;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setLinkedPage(@Nullable GraphQLPage linkedPage) {
    this.linkedPage = linkedPage;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setEvents(@Nullable GraphQLEventsConnection events) {
    this.events = events;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setFeaturedAboutProfiles(@Nullable GraphQLFeaturedAboutProfilesConnection featuredAboutProfiles) {
    this.featuredAboutProfiles = featuredAboutProfiles;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setFeaturedFriends(@Nullable GraphQLFeaturedFriendsConnection featuredFriends) {
    this.featuredFriends = featuredFriends;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setNickname(@Nullable String nickname) {
    this.nickname = nickname;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setSections(@Nullable GraphQLTimelineSectionsConnection sections) {
    this.sections = sections;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setFriends(@Nullable GraphQLFriendsConnection friends) {
    this.friends = friends;
    return (GraphQLUser$Builder) this;
  }

  /**
   * There is no null check: passing null replaces the UNSET_OR_UNRECOGNIZED_ENUM_VALUE default
   * with null.
   */
  public GraphQLUser$Builder setFriendshipStatus(GraphQLFriendshipStatus friendshipStatus) {
    this.friendshipStatus = friendshipStatus;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setOwnedPage(@Nullable GraphQLPage ownedPage) {
    this.ownedPage = ownedPage;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setIsVerified(boolean isVerified) {
    this.isVerified = isVerified;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setIsPrivate(boolean isPrivate) {
    this.isPrivate = isPrivate;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setIsSubscribed(boolean isSubscribed) {
    this.isSubscribed = isSubscribed;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setIsFriendsOnly(boolean isFriendsOnly) {
    this.isFriendsOnly = isFriendsOnly;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setIsCommentable(boolean isCommentable) {
    this.isCommentable = isCommentable;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setLikedProfiles(@Nullable GraphQLLikedProfilesConnection likedProfiles) {
    this.likedProfiles = likedProfiles;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setContact(@Nullable GraphQLContact contact) {
    this.contact = contact;
    return (GraphQLUser$Builder) this;
  }

  /**
   * The long is stored unchanged, with no unit conversion or range check.
   */
  public GraphQLUser$Builder setCreationTime(long creationTime) {
    this.creationTime = creationTime;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setMutualFriends(@Nullable GraphQLMutualFriendsConnection mutualFriends) {
    this.mutualFriends = mutualFriends;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setUsername(@Nullable String username) {
    this.username = username;
    return (GraphQLUser$Builder) this;
  }

  /**
   * Stores the list reference itself; an empty list and null are kept as different values.
   */
  public GraphQLUser$Builder setNicknames(@Nullable ImmutableList<String> nicknames) {
    this.nicknames = nicknames;
    return (GraphQLUser$Builder) this;
  }

  /**
   * The image setters each fill one size slot; setting largeImage leaves mediumImage, smallImage
   * and the rest unchanged, and no setter derives one size from another.
   */
  public GraphQLUser$Builder setLargeImage(@Nullable GraphQLImage largeImage) {
    this.largeImage = largeImage;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setMediumImage(@Nullable GraphQLImage mediumImage) {
    this.mediumImage = mediumImage;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setPhoto(@Nullable GraphQLPhoto photo) {
    this.photo = photo;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setSmallImage(@Nullable GraphQLImage smallImage) {
    this.smallImage = smallImage;
    return (GraphQLUser$Builder) this;
  }

  /**
   * rating is stored without a range check; any double, including NaN, is accepted.
   */
  public GraphQLUser$Builder setRating(double rating) {
    this.rating = rating;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setHeroPhoto(@Nullable GraphQLFocusedPhoto heroPhoto) {
    this.heroPhoto = heroPhoto;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setInfoRequestFields(@Nullable GraphQLInfoRequestFieldsConnection infoRequestFields) {
    this.infoRequestFields = infoRequestFields;
    return (GraphQLUser$Builder) this;
  }

  /**
   * As with setFriendshipStatus, a null argument overwrites the enum default with null.
   */
  public GraphQLUser$Builder setSubscribeStatus(GraphQLSubscribeStatus subscribeStatus) {
    this.subscribeStatus = subscribeStatus;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setTaggedMedia(@Nullable GraphQLTaggedMediaOfUserMediaSet taggedMedia) {
    this.taggedMedia = taggedMedia;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setTimelinePrompt(@Nullable GraphQLTimelinePrompt timelinePrompt) {
    this.timelinePrompt = timelinePrompt;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setTimelineSections(@Nullable GraphQLTimelineSectionsConnection timelineSections) {
    this.timelineSections = timelineSections;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setLocaleName(@Nullable String localeName) {
    this.localeName = localeName;
    return (GraphQLUser$Builder) this;
  }

  /**
   * Latitude and longitude are set separately; setting one leaves the other at its previous value,
   * or 0.0 if it was never set.
   */
  public GraphQLUser$Builder setLatitude(double latitude) {
    this.latitude = latitude;
    return (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setLongitude(double longitude) {
    this.longitude = longitude;
    return (GraphQLUser$Builder) this;
  }

  /**
   * Each call creates a new GraphQLUser from the builder's fields at that moment, so calling build
   * twice yields two separate objects.
   */
  public GraphQLUser build() {
    GraphQLUser graphqlModel = new GraphQLUser((GraphQLUser$Builder) this);
    // postprocess runs after construction, only when GraphQLUser implements Postprocessable, and
    // before the model is returned, so callers never receive a model that skipped it.
    if (graphqlModel instanceof Postprocessable) {
      ((Postprocessable) graphqlModel).postprocess();
    }
    return graphqlModel;
  }
}
