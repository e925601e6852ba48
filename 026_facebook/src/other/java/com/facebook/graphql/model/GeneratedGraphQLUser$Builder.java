/*
 * Collects the values for a GraphQLUser in public mutable fields, lets callers fill them through
 * chained setters, and turns them into a model in build(). Each setter stores its argument as
 * given, with no null check or copy, and returns the builder, as in new
 * GraphQLUser$Builder().setUsername(a).setSelf(true).build(). build() hands the whole builder to
 * GraphQLUser's constructor, then runs postprocess when the result implements Postprocessable.
 * Fields left unset keep their defaults: null for objects, false, 0 and 0.0 for primitives, and
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE for the three enum fields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLGender;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Shared field store and setters for GraphQLUser$Builder. The constructor rejects every other
 * subclass, which is what keeps the (GraphQLUser$Builder) casts in each setter and in build() from
 * failing.
 */
public class GeneratedGraphQLUser$Builder {

  /**
   * Because the check runs inside the superclass constructor, a disallowed subclass fails before
   * its own constructor body runs.
   */
  public GeneratedGraphQLUser$Builder() {
    // Throws IllegalStateException when this class is instantiated directly or through any
    // subclass other than GraphQLUser$Builder.
    Preconditions.checkState(this instanceof GraphQLUser$Builder);
  }

  @Nullable
  public GraphQLStreetAddress streetAddress;
  @Nullable
  public GraphQLAlbumsConnection albums;
  @Nullable
  public ImmutableList<GraphQLPhone> phones;
  @Nullable
  public String alternateName;
  @Nullable
  public GraphQLImage avatar;
  @Nullable
  public GraphQLImage bigAvatar;
  @Nullable
  public GraphQLImage thumbnail;
  @Nullable
  public GraphQLImage largeImage;
  @Nullable
  public GraphQLTextWithEntities description;
  @Nullable
  public GraphQLDate birthday;
  @Nullable
  public ImmutableList<GraphQLBylineFragment> bylines;
  /**
   * Boolean flags start false, so a flag that was never set reads as false rather than as unknown.
   */
  public boolean isMessengerUser;
  public boolean canViewerMessage;
  public boolean isPrivate;
  public boolean isSelf;
  @Nullable
  public GraphQLContact viewerContact;
  @Nullable
  public GraphQLFocusedPhoto focusedProfilePhoto;
  @Nullable
  public GraphQLPage page;
  /**
   * The ImmutableList type means a list stored here cannot be altered through this field, though
   * the field itself can still be reassigned.
   */
  @Nullable
  public ImmutableList<String> aliases;
  @Nullable
  public GraphQLEventsConnection events;
  @Nullable
  public GraphQLImage cover;
  @Nullable
  public GraphQLImage profileCover;
  @Nullable
  public GraphQLImage ogImage;
  @Nullable
  public GraphQLFeaturedAboutProfilesConnection featuredAboutProfiles;
  @Nullable
  public GraphQLFeaturedFriendsConnection featuredFriends;
  @Nullable
  public String pageName;
  @Nullable
  public GraphQLTimelineSectionsConnection timelineSections;
  @Nullable
  public GraphQLFollowUpFeedUnitsConnection followUpFeedUnits;
  @Nullable
  public GraphQLFriendListsConnection friendLists;
  @Nullable
  public GraphQLFriendsConnection friends;
  /**
   * Enum fields start at UNSET_OR_UNRECOGNIZED_ENUM_VALUE instead of null, so a model built
   * without setFriendshipStatus still gets a non-null status from this builder.
   */
  public GraphQLFriendshipStatus friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  /**
   * No setter here writes gender; it keeps the unset value unless the public field is assigned
   * directly.
   */
  public GraphQLGender gender = GraphQLGender.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  @Nullable
  public GraphQLImage headerImage;
  @Nullable
  public String subtitle;
  public boolean followEnabled;
  public boolean interactionsEnabled;
  public boolean messagingEnabled;
  public boolean canViewerPost;
  public boolean canViewerPoke;
  public boolean canViewerReport;
  public boolean canViewerBlock;
  @Nullable
  public GraphQLLikedProfilesConnection likedProfiles;
  @Nullable
  public GraphQLMailingAddressesConnection mailingAddresses;
  @Nullable
  public GraphQLContact contact;
  /**
   * Starts at 0 when not set; setCreatedTime stores any long, negative values included, unchanged.
   */
  public long createdTime;
  @Nullable
  public GraphQLMutualFriendsConnection mutualFriends;
  @Nullable
  public String bio;
  @Nullable
  public ImmutableList<String> badges;
  @Nullable
  public GraphQLPrivacyScope privacyScope;
  @Nullable
  public GraphQLPhoto photo;
  @Nullable
  public GraphQLImage profilePicture;
  @Nullable
  public GraphQLImage profilePictureLarge;
  public boolean isInactive;
  /**
   * The double fields rating, score and weight start at 0.0, so an unset value cannot be told
   * apart from an explicit zero.
   */
  public double rating;
  @Nullable
  public GraphQLEvent event;
  @Nullable
  public GraphQLFocusedPhoto squareProfilePhoto;
  @Nullable
  public GraphQLInfoRequestFieldsConnection infoRequestFields;
  @Nullable
  public GraphQLImage smallPicture;
  @Nullable
  public GraphQLName displayName;
  /**
   * Same unset default as friendshipStatus; setSubscribeStatus can replace it.
   */
  public GraphQLSubscribeStatus subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  @Nullable
  public GraphQLTimelineAppSectionsConnection timelineAppSections;
  @Nullable
  public GraphQLTimelineContextListItemsConnection timelineContextListItems;
  @Nullable
  public GraphQLMediaSet mediaSet;
  @Nullable
  public GraphQLTimelineMomentsConnection timelineMoments;
  @Nullable
  public GraphQLTimelinePrompt timelinePrompt;
  /**
   * Shares its type with timelineSections but is a separate slot; of the setters here, only
   * setTimelineSectionsAlt writes it.
   */
  @Nullable
  public GraphQLTimelineSectionsConnection timelineContextSections;
  @Nullable
  public GraphQLTimelineStoriesConnection timelineStories;
  @Nullable
  public GraphQLFriendsConnection topFriends;
  @Nullable
  public GraphQLFocusedPhoto focusedCoverPhoto;
  @Nullable
  public String username;
  public double score;
  @Nullable
  public ImmutableList<String> websites;
  public double weight;

  /**
   * Returns the builder typed as GraphQLUser$Builder, so chained calls keep that subclass's
   * methods in reach.
   */
  public GraphQLUser$Builder setAvatar(@Nullable GraphQLImage value) {
    this.avatar = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setBigAvatar(@Nullable GraphQLImage value) {
    this.bigAvatar = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setThumbnail(@Nullable GraphQLImage value) {
    this.thumbnail = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setDescription(@Nullable GraphQLTextWithEntities value) {
    this.description = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setBirthday(@Nullable GraphQLDate value) {
    this.birthday = value;
    return  (GraphQLUser$Builder) this;
  }

  /**
   * The setter name drops the is prefix of the field it writes; setPrivate, setSelf and
   * setInactive follow the same pattern.
   */
  public GraphQLUser$Builder setMessengerUser(boolean value) {
    this.isMessengerUser = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setPrivate(boolean value) {
    this.isPrivate = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setSelf(boolean value) {
    this.isSelf = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setFocusedProfilePhoto(@Nullable GraphQLFocusedPhoto value) {
    this.focusedProfilePhoto = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setPage(@Nullable GraphQLPage value) {
    this.page = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setEvents(@Nullable GraphQLEventsConnection value) {
    this.events = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setCover(@Nullable GraphQLImage value) {
    this.cover = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setProfileCover(@Nullable GraphQLImage value) {
    this.profileCover = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setOgImage(@Nullable GraphQLImage value) {
    this.ogImage = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setFeaturedAboutProfiles(@Nullable GraphQLFeaturedAboutProfilesConnection value) {
    this.featuredAboutProfiles = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setFeaturedFriends(@Nullable GraphQLFeaturedFriendsConnection value) {
    this.featuredFriends = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setPageName(@Nullable String value) {
    this.pageName = value;
    return  (GraphQLUser$Builder) this;
  }

  /**
   * Writes timelineSections; setTimelineSectionsAlt writes timelineContextSections instead.
   */
  public GraphQLUser$Builder setTimelineSections(@Nullable GraphQLTimelineSectionsConnection value) {
    this.timelineSections = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setFriendLists(@Nullable GraphQLFriendListsConnection value) {
    this.friendLists = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setFriends(@Nullable GraphQLFriendsConnection value) {
    this.friends = value;
    return  (GraphQLUser$Builder) this;
  }

  /**
   * No null check: passing null replaces the UNSET_OR_UNRECOGNIZED_ENUM_VALUE default with null.
   */
  public GraphQLUser$Builder setFriendshipStatus(GraphQLFriendshipStatus value) {
    this.friendshipStatus = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setSubtitle(@Nullable String value) {
    this.subtitle = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setFollowEnabled(boolean value) {
    this.followEnabled = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setInteractionsEnabled(boolean value) {
    this.interactionsEnabled = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setMessagingEnabled(boolean value) {
    this.messagingEnabled = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setMailingAddresses(@Nullable GraphQLMailingAddressesConnection value) {
    this.mailingAddresses = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setContact(@Nullable GraphQLContact value) {
    this.contact = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setCreatedTime(long value) {
    this.createdTime = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setMutualFriends(@Nullable GraphQLMutualFriendsConnection value) {
    this.mutualFriends = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setBio(@Nullable String value) {
    this.bio = value;
    return  (GraphQLUser$Builder) this;
  }

  /**
   * Keeps the caller's list reference; calling again replaces the whole list rather than adding to
   * it.
   */
  public GraphQLUser$Builder setBadges(@Nullable ImmutableList<String> value) {
    this.badges = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setPhoto(@Nullable GraphQLPhoto value) {
    this.photo = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setProfilePicture(@Nullable GraphQLImage value) {
    this.profilePicture = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setInactive(boolean value) {
    this.isInactive = value;
    return  (GraphQLUser$Builder) this;
  }

  /**
   * Any double is stored as given, NaN and infinities included; no range is enforced here.
   */
  public GraphQLUser$Builder setRating(double value) {
    this.rating = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setSquareProfilePhoto(@Nullable GraphQLFocusedPhoto value) {
    this.squareProfilePhoto = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setInfoRequestFields(@Nullable GraphQLInfoRequestFieldsConnection value) {
    this.infoRequestFields = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setDisplayName(@Nullable GraphQLName value) {
    this.displayName = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setSubscribeStatus(GraphQLSubscribeStatus value) {
    this.subscribeStatus = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setTimelineAppSections(@Nullable GraphQLTimelineAppSectionsConnection value) {
    this.timelineAppSections = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setTimelineMoments(@Nullable GraphQLTimelineMomentsConnection value) {
    this.timelineMoments = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setTimelinePrompt(@Nullable GraphQLTimelinePrompt value) {
    this.timelinePrompt = value;
    return  (GraphQLUser$Builder) this;
  }

  /**
   * Writes timelineContextSections, not timelineSections, so the two setters never overwrite each
   * other.
   */
  public GraphQLUser$Builder setTimelineSectionsAlt(@Nullable GraphQLTimelineSectionsConnection value) {
    this.timelineContextSections = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setUsername(@Nullable String value) {
    this.username = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setScore(double value) {
    this.score = value;
    return  (GraphQLUser$Builder) this;
  }

  public GraphQLUser$Builder setWeight(double value) {
    this.weight = value;
    return  (GraphQLUser$Builder) this;
  }

  /**
   * Each call passes this builder to a new GraphQLUser constructor call, so the builder stays
   * usable and calling build twice yields two separate model objects.
   */
  public GraphQLUser build() {
    GraphQLUser model =  new GraphQLUser((GraphQLUser$Builder) this);
    // The check uses the runtime type of the model, and postprocess runs only after construction
    // has finished.
    if (model instanceof Postprocessable) {
        ((Postprocessable) model).postprocess();
    }
    return model;
  }

}
