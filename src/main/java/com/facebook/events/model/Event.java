/*
 * Holds one event as a value whose fields are all final: the package-private constructor copies
 * each field from an Event$Builder, and the rest of the class reads the fields back through
 * getters and a few checks built on them. Object fields such as dates, lists and URIs are assigned
 * straight from the builder. The viewer capability set is the exception: the constructor copies it
 * and the getter copies it again, so neither the builder nor a caller can change the set an event
 * holds. The static helpers and the capability checks only compare stored enum values.
 */
package com.facebook.events.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLConnectionStyle;
import com.facebook.graphql.enums.GraphQLEventActionStyle;
import com.google.common.collect.ImmutableList;

import java.util.Date;
import java.util.EnumSet;
import java.util.TimeZone;

import javax.annotation.Nullable;

/**
 * An event as the app shows and stores it, made from the server's event fragments.
 */
public class Event {
  @Nullable private final String id;
  @Nullable private final String title;
  @Nullable private final TextWithEntities description;
  @Nullable private final PrivacyType privacyType;
  @Nullable private final PrivacyKind privacyKind;
  @Nullable private final GraphQLConnectionStyle connectionStyle;
  @Nullable private final GraphQLEventActionStyle actionStyle;
  @Nullable private final EventType eventType;
  @Nullable private final String createdForGroupId;
  @Nullable private final String createdForGroupName;
  @Nullable private final String parentGroupId;
  @Nullable private final String parentGroupName;
  @Nullable private final String creatorId;
  /**
   * The host ids and hostCount are stored as separate fields, and nothing in this class ties the
   * count to the list's size, so read each one through its own getter.
   */
  @Nullable private final ImmutableList<String> hostIds;
  private final int hostCount;
  @Nullable private final String firstHostName;
  private final boolean isCanceled;
  private final boolean canGuestsInviteFriends;
  private final boolean isPrivacyLocked;
  @Nullable private final GuestStatus viewerGuestStatus;
  private final boolean isSaved;
  @Nullable private final String savedCollectionId;
  @Nullable private final String savedCollectionPrivacyJson;
  private final boolean isAllDay;
  @Nullable private final Date startDate;
  @Nullable private final Date endDate;
  /**
   * Two zones are kept. getTimeZone returns timeZone and getLocationTimeZone returns
   * placeTimeZone; each comes from its own builder field, and neither falls back to the other when
   * null.
   */
  @Nullable private final TimeZone timeZone;
  @Nullable private final String locationAddress;
  @Nullable private final TimeZone placeTimeZone;
  @Nullable private final String placeName;
  /**
   * An int passed through unchanged by getLocationGraphQLType; this class gives its values no
   * meaning.
   */
  private final int placeType;
  @Nullable private final Uri url;
  @Nullable private final Uri profilePictureUri;
  @Nullable private final String coverPhotoId;
  @Nullable private final Uri coverPhotoPortraitUri;
  @Nullable private final Uri coverPhotoLandscapeUri;
  /**
   * Returned by getFriendsGoingText, not by a getter named after the field; the matching count is
   * stored apart in friendsGoingCount, and the same split holds for the maybe pair.
   */
  @Nullable private final String firstFriendGoingName;
  private final int friendsGoingCount;
  @Nullable private final String firstFriendMaybeName;
  private final int friendsMaybeCount;
  @Nullable private final EventUser inviter;
  @Nullable private final String categoryLabel;
  private final boolean supportsEventStories;
  private final int declineCount;
  @Nullable private final String ticketUrl;
  @Nullable private final TextWithEntities locationText;
  @Nullable private final String subscribedProfileId;
  @Nullable private final String subscribedProfileName;
  @Nullable private final String eventSeenKey;
  /**
   * Latitude and longitude are plain doubles that cannot be null, so hasCoordinates is what tells
   * whether they hold a real position; check hasLocationCoordinates before reading them.
   */
  private final double latitude;
  private final double longitude;
  private final boolean hasCoordinates;
  /** 0 when the event has no place. */
  private final long placeId;
  /**
   * Belongs to this event alone: the constructor fills it from a copy, and callers only ever
   * receive copies of it.
   */
  private final EnumSet<EventViewerCapability> viewerCapabilities;
  private final long lastUpdatedTime;

  /**
   * Package-private, so events are created through the builder. Apart from the capability set,
   * each line stores the builder's value or reference unchanged.
   */
  Event(Event$Builder builder) {
    this.id = builder.id;
    this.title = builder.title;
    this.description = builder.description;
    this.privacyType = builder.privacyType;
    this.privacyKind = builder.privacyKind;
    this.connectionStyle = builder.connectionStyle;
    this.actionStyle = builder.actionStyle;
    this.eventType = builder.eventType;
    this.createdForGroupId = builder.createdForGroupId;
    this.createdForGroupName = builder.createdForGroupName;
    this.parentGroupId = builder.parentGroupId;
    this.parentGroupName = builder.parentGroupName;
    this.creatorId = builder.creatorId;
    this.hostIds = builder.hostIds;
    this.hostCount = builder.hostCount;
    this.firstHostName = builder.firstHostName;
    this.isCanceled = builder.isCanceled;
    this.canGuestsInviteFriends = builder.canGuestsInviteFriends;
    this.isPrivacyLocked = builder.isPrivacyLocked;
    this.viewerGuestStatus = builder.viewerGuestStatus;
    this.isSaved = builder.isSaved;
    this.savedCollectionId = builder.savedCollectionId;
    this.savedCollectionPrivacyJson = builder.savedCollectionPrivacyJson;
    this.isAllDay = builder.isAllDay;
    this.startDate = builder.startDate;
    this.endDate = builder.endDate;
    this.timeZone = builder.timeZone;
    this.locationAddress = builder.locationAddress;
    this.placeTimeZone = builder.placeTimeZone;
    this.placeName = builder.placeName;
    this.placeType = builder.placeType;
    this.url = builder.url;
    this.profilePictureUri = builder.profilePictureUri;
    this.coverPhotoId = builder.coverPhotoId;
    this.coverPhotoPortraitUri = builder.coverPhotoPortraitUri;
    this.coverPhotoLandscapeUri = builder.coverPhotoLandscapeUri;
    this.firstFriendGoingName = builder.firstFriendGoingName;
    this.friendsGoingCount = builder.friendsGoingCount;
    this.firstFriendMaybeName = builder.firstFriendMaybeName;
    this.friendsMaybeCount = builder.friendsMaybeCount;
    this.inviter = builder.inviter;
    this.categoryLabel = builder.categoryLabel;
    this.supportsEventStories = builder.supportsEventStories;
    this.declineCount = builder.declineCount;
    this.ticketUrl = builder.ticketUrl;
    this.locationText = builder.locationText;
    this.subscribedProfileId = builder.subscribedProfileId;
    this.subscribedProfileName = builder.subscribedProfileName;
    this.eventSeenKey = builder.eventSeenKey;
    this.latitude = builder.latitude;
    this.longitude = builder.longitude;
    this.hasCoordinates = builder.hasCoordinates;
    this.placeId = builder.placeId;
    // EnumSet.copyOf gives the event its own set, so adding to or removing from the builder's set
    // after build() leaves this event unchanged.
    this.viewerCapabilities = EnumSet.copyOf(builder.viewerCapabilities);
    this.lastUpdatedTime = builder.lastUpdatedTime;
  }

  @Nullable
  public final String getId() {
    return id;
  }

  @Nullable
  public final String getTitle() {
    return title;
  }

  @Nullable
  public final TextWithEntities getDescription() {
    return description;
  }

  @Nullable
  public final PrivacyType getPrivacyType() {
    return privacyType;
  }

  @Nullable
  public final PrivacyKind getPrivacyKind() {
    return privacyKind;
  }

  @Nullable
  public final GraphQLConnectionStyle getConnectionStyle() {
    return connectionStyle;
  }

  @Nullable
  public final GraphQLEventActionStyle getActionStyle() {
    return actionStyle;
  }

  @Nullable
  public final EventType getEventType() {
    return eventType;
  }

  @Nullable
  public final String getCreatedForGroupId() {
    return createdForGroupId;
  }

  @Nullable
  public final String getCreatedForGroupName() {
    return createdForGroupName;
  }

  @Nullable
  public final String getParentGroupId() {
    return parentGroupId;
  }

  @Nullable
  public final String getParentGroupName() {
    return parentGroupName;
  }

  @Nullable
  public final String getCreatorId() {
    return creatorId;
  }

  @Nullable
  public final ImmutableList<String> getHostIds() {
    return hostIds;
  }

  public final int getHostCount() {
    return hostCount;
  }

  @Nullable
  public final String getFirstHostName() {
    return firstHostName;
  }

  public final boolean isCanceled() {
    return isCanceled;
  }

  public final boolean canGuestsInviteFriends() {
    return canGuestsInviteFriends;
  }

  public final boolean isPrivacyLocked() {
    return isPrivacyLocked;
  }

  @Nullable
  public final GuestStatus getViewerGuestStatus() {
    return viewerGuestStatus;
  }

  /**
   * Reads the isSaved field; the getter's name differs from the field's.
   */
  public final boolean isViewerSaved() {
    return isSaved;
  }

  @Nullable
  public final String getSavedCollectionId() {
    return savedCollectionId;
  }

  @Nullable
  public final String getSavedCollectionPrivacyJson() {
    return savedCollectionPrivacyJson;
  }

  public final boolean isAllDay() {
    return isAllDay;
  }

  @Nullable
  public final Date getStartDate() {
    return startDate;
  }

  @Nullable
  public final Date getEndDate() {
    return endDate;
  }

  @Nullable
  public final TimeZone getTimeZone() {
    return timeZone;
  }

  @Nullable
  public final String getLocationAddress() {
    return locationAddress;
  }

  /**
   * The location getters read the place fields: this one returns placeTimeZone, the next returns
   * placeName, and the one after returns placeType.
   */
  @Nullable
  public final TimeZone getLocationTimeZone() {
    return placeTimeZone;
  }

  @Nullable
  public final String getLocationName() {
    return placeName;
  }

  public final int getLocationGraphQLType() {
    return placeType;
  }

  /**
   * Returns the url field.
   */
  @Nullable
  public final Uri getLinkUri() {
    return url;
  }

  @Nullable
  public final Uri getProfilePictureUri() {
    return profilePictureUri;
  }

  @Nullable
  public final String getCoverPhotoId() {
    return coverPhotoId;
  }

  @Nullable
  public final Uri getCoverPhotoPortraitUri() {
    return coverPhotoPortraitUri;
  }

  /**
   * Returns the landscape cover; the portrait cover has its own getter above.
   */
  @Nullable
  public final Uri getCoverPhotoUri() {
    return coverPhotoLandscapeUri;
  }

  /**
   * Returns the first friend's name, not a built sentence; getFriendsMaybeText below does the same
   * for firstFriendMaybeName.
   */
  @Nullable
  public final String getFriendsGoingText() {
    return firstFriendGoingName;
  }

  public final int getFriendsGoingCount() {
    return friendsGoingCount;
  }

  @Nullable
  public final String getFriendsMaybeText() {
    return firstFriendMaybeName;
  }

  public final int getFriendsMaybeCount() {
    return friendsMaybeCount;
  }

  @Nullable
  public final EventUser getInviter() {
    return inviter;
  }

  @Nullable
  public final String getCategoryLabel() {
    return categoryLabel;
  }

  public final boolean supportsEventStories() {
    return supportsEventStories;
  }

  public final int getDeclineCount() {
    return declineCount;
  }

  @Nullable
  public final String getTicketUrl() {
    return ticketUrl;
  }

  @Nullable
  public final TextWithEntities getLocationText() {
    return locationText;
  }

  @Nullable
  public final String getSubscribedProfileId() {
    return subscribedProfileId;
  }

  @Nullable
  public final String getSubscribedProfileName() {
    return subscribedProfileName;
  }

  @Nullable
  public final String getEventSeenKey() {
    return eventSeenKey;
  }

  public final boolean hasLocationCoordinates() {
    return hasCoordinates;
  }

  public final double getLatitude() {
    return latitude;
  }

  public final double getLongitude() {
    return longitude;
  }

  public final long getLocationId() {
    return placeId;
  }

  public final EnumSet<EventViewerCapability> getViewerCapabilities() {
    // Returns a fresh copy on each call, so a caller that edits the result cannot change what
    // hasCapability and canViewerInvite see.
    return EnumSet.copyOf(viewerCapabilities);
  }

  /**
   * Static, and it takes the event as an argument. PRIVATE and a null privacyKind both give false.
   */
  public static boolean isPublic(Event event) {
    return event.privacyKind == PrivacyKind.PUBLIC;
  }

  /**
   * Only QUICK_INVITE counts; NORMAL and a null eventType both give false.
   */
  public static boolean isQuickInvite(Event event) {
    return event.eventType == EventType.QUICK_INVITE;
  }

  public final boolean hasCapability(EventViewerCapability capability) {
    // Reads the internal set directly without copying it, which is cheaper than calling
    // getViewerCapabilities and testing the copy.
    return viewerCapabilities.contains(capability);
  }

  public final boolean canViewerInvite() {
    // The same test as hasCapability(EventViewerCapability.INVITE).
    return viewerCapabilities.contains(EventViewerCapability.INVITE);
  }

  /** The start in milliseconds since the epoch; the start date must be set. */
  public final long getStartTimeMillis() {
    // Date.getTime supplies the milliseconds; if startDate is null, this line throws
    // NullPointerException.
    return startDate.getTime();
  }

  /** The end in milliseconds since the epoch; the end date must be set. */
  public final long getEndTimeMillis() {
    // Like getStartTimeMillis, this throws NullPointerException when endDate is null.
    return endDate.getTime();
  }

  /** When this copy was made from the server's data, in milliseconds since the epoch. */
  public final long getLastUpdatedTime() {
    return lastUpdatedTime;
  }
}
