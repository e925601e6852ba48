/*
 * Collects an event's fields through chained setters and passes itself to the Event constructor in
 * build. Each setter overwrites its field and returns the builder; setCoordinates also sets a
 * flag, and none of them validates. normalizeTimes reads isAllDay, startDate, endDate and
 * timeZone, so it belongs after those setters and before build. Fields never set keep Java
 * defaults (null, zero or false), except viewerCapabilities, which starts as an empty set, and
 * lastUpdatedTime, the clock time when the builder was created.
 */
package com.facebook.events.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLConnectionStyle;
import com.facebook.graphql.enums.GraphQLEventActionStyle;
import com.google.common.collect.ImmutableList;

import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.TimeZone;

import javax.annotation.Nullable;

public class Event$Builder {
  @Nullable String id;
  /**
   * Filled by setName; the setter and field names differ.
   */
  @Nullable String title;
  @Nullable TextWithEntities description;
  @Nullable PrivacyType privacyType;
  @Nullable PrivacyKind privacyKind;
  @Nullable GraphQLConnectionStyle connectionStyle;
  @Nullable GraphQLEventActionStyle actionStyle;
  @Nullable EventType eventType;
  @Nullable String createdForGroupId;
  @Nullable String createdForGroupName;
  @Nullable String parentGroupId;
  @Nullable String parentGroupName;
  @Nullable String creatorId;
  /**
   * Kept apart from hostCount; the setters do not keep the two in step.
   */
  @Nullable ImmutableList<String> hostIds;
  int hostCount;
  @Nullable String firstHostName;
  boolean isCanceled;
  boolean canGuestsInviteFriends;
  boolean isPrivacyLocked;
  @Nullable GuestStatus viewerGuestStatus;
  boolean isSaved;
  @Nullable String savedCollectionId;
  /**
   * Held as the JSON text given; nothing here parses it.
   */
  @Nullable String savedCollectionPrivacyJson;
  boolean isAllDay;
  /**
   * Start and end are plain instants; only normalizeTimes adjusts them for all-day events.
   */
  @Nullable Date startDate;
  @Nullable Date endDate;
  /**
   * The zone normalizeTimes uses for day boundaries; placeTimeZone is not read by it.
   */
  @Nullable TimeZone timeZone;
  @Nullable String locationAddress;
  @Nullable TimeZone placeTimeZone;
  @Nullable String placeName;
  /**
   * Zero when never set.
   */
  int placeType;
  @Nullable Uri url;
  @Nullable Uri profilePictureUri;
  @Nullable String coverPhotoId;
  @Nullable Uri coverPhotoPortraitUri;
  @Nullable Uri coverPhotoLandscapeUri;
  @Nullable String firstFriendGoingName;
  int friendsGoingCount;
  @Nullable String firstFriendMaybeName;
  int friendsMaybeCount;
  @Nullable EventUser inviter;
  @Nullable String categoryLabel;
  boolean supportsEventStories;
  int declineCount;
  @Nullable String ticketUrl;
  @Nullable TextWithEntities locationText;
  @Nullable String subscribedProfileId;
  @Nullable String subscribedProfileName;
  @Nullable String eventSeenKey;
  /**
   * Latitude and longitude mean something only when hasCoordinates is true; both default to 0.0,
   * which is itself a valid point.
   */
  double latitude;
  double longitude;
  /**
   * Only setCoordinates sets this, and nothing here clears it.
   */
  boolean hasCoordinates;
  /**
   * Zero when no place id was set.
   */
  long placeId;
  /**
   * Starts empty rather than null; setViewerCapability replaces it with a copy.
   */
  EnumSet<EventViewerCapability> viewerCapabilities = EnumSet.noneOf(EventViewerCapability.class);
  /**
   * Taken when the builder is created, not when build runs, so a builder kept for a while stamps
   * an earlier time.
   */
  long lastUpdatedTime = System.currentTimeMillis();

  public final Event$Builder setId(@Nullable String id) {
    this.id = id;
    return this;
  }

  public final Event$Builder setName(@Nullable String title) {
    this.title = title;
    return this;
  }

  public final Event$Builder setDescription(@Nullable TextWithEntities description) {
    this.description = description;
    return this;
  }

  public final Event$Builder setPrivacyType(@Nullable PrivacyType privacyType) {
    this.privacyType = privacyType;
    return this;
  }

  public final Event$Builder setPrivacyKind(@Nullable PrivacyKind privacyKind) {
    this.privacyKind = privacyKind;
    return this;
  }

  public final Event$Builder setConnectionStyle(@Nullable GraphQLConnectionStyle connectionStyle) {
    this.connectionStyle = connectionStyle;
    return this;
  }

  public final Event$Builder setActionStyle(@Nullable GraphQLEventActionStyle actionStyle) {
    this.actionStyle = actionStyle;
    return this;
  }

  public final Event$Builder setEventType(@Nullable EventType eventType) {
    this.eventType = eventType;
    return this;
  }

  public final Event$Builder setCreatedForGroupId(@Nullable String createdForGroupId) {
    this.createdForGroupId = createdForGroupId;
    return this;
  }

  public final Event$Builder setCreatedForGroupName(@Nullable String createdForGroupName) {
    this.createdForGroupName = createdForGroupName;
    return this;
  }

  public final Event$Builder setParentGroupId(@Nullable String parentGroupId) {
    this.parentGroupId = parentGroupId;
    return this;
  }

  public final Event$Builder setParentGroupName(@Nullable String parentGroupName) {
    this.parentGroupName = parentGroupName;
    return this;
  }

  public final Event$Builder setCreatorId(@Nullable String creatorId) {
    this.creatorId = creatorId;
    return this;
  }

  /**
   * Keeps the caller's list as given; being immutable, it cannot change under the builder.
   */
  public final Event$Builder setHostIds(@Nullable ImmutableList<String> hostIds) {
    this.hostIds = hostIds;
    return this;
  }

  public final Event$Builder setHostCount(int hostCount) {
    this.hostCount = hostCount;
    return this;
  }

  public final Event$Builder setFirstHostName(@Nullable String firstHostName) {
    this.firstHostName = firstHostName;
    return this;
  }

  public final Event$Builder setIsCanceled(boolean isCanceled) {
    this.isCanceled = isCanceled;
    return this;
  }

  public final Event$Builder setCanGuestsInviteFriends(boolean canGuestsInviteFriends) {
    this.canGuestsInviteFriends = canGuestsInviteFriends;
    return this;
  }

  public final Event$Builder setIsPrivacyLocked(boolean isPrivacyLocked) {
    this.isPrivacyLocked = isPrivacyLocked;
    return this;
  }

  public final Event$Builder setViewerGuestStatus(@Nullable GuestStatus viewerGuestStatus) {
    this.viewerGuestStatus = viewerGuestStatus;
    return this;
  }

  public final Event$Builder setIsSaved(boolean isSaved) {
    this.isSaved = isSaved;
    return this;
  }

  public final Event$Builder setSavedCollectionId(@Nullable String savedCollectionId) {
    this.savedCollectionId = savedCollectionId;
    return this;
  }

  public final Event$Builder setSavedCollectionPrivacyJson(@Nullable String savedCollectionPrivacyJson) {
    this.savedCollectionPrivacyJson = savedCollectionPrivacyJson;
    return this;
  }

  public final Event$Builder setIsAllDay(boolean isAllDay) {
    this.isAllDay = isAllDay;
    return this;
  }

  /**
   * Kept exactly as given; normalizeTimes may later move it for an all-day event.
   */
  public final Event$Builder setStartDate(@Nullable Date startDate) {
    this.startDate = startDate;
    return this;
  }

  public final Event$Builder setEndDate(@Nullable Date endDate) {
    this.endDate = endDate;
    return this;
  }

  /**
   * Only this zone, not placeTimeZone, decides the day boundaries in normalizeTimes.
   */
  public final Event$Builder setTimeZone(@Nullable TimeZone timeZone) {
    this.timeZone = timeZone;
    return this;
  }

  public final Event$Builder setLocationAddress(@Nullable String locationAddress) {
    this.locationAddress = locationAddress;
    return this;
  }

  public final Event$Builder setPlaceTimeZone(@Nullable TimeZone placeTimeZone) {
    this.placeTimeZone = placeTimeZone;
    return this;
  }

  public final Event$Builder setPlaceName(@Nullable String placeName) {
    this.placeName = placeName;
    return this;
  }

  /**
   * A raw int stored without checks; zero when never set.
   */
  public final Event$Builder setPlaceType(int placeType) {
    this.placeType = placeType;
    return this;
  }

  public final Event$Builder setUrl(@Nullable Uri url) {
    this.url = url;
    return this;
  }

  public final Event$Builder setProfilePictureUri(@Nullable Uri profilePictureUri) {
    this.profilePictureUri = profilePictureUri;
    return this;
  }

  public final Event$Builder setCoverPhotoId(@Nullable String coverPhotoId) {
    this.coverPhotoId = coverPhotoId;
    return this;
  }

  public final Event$Builder setCoverPhotoPortraitUri(@Nullable Uri coverPhotoPortraitUri) {
    this.coverPhotoPortraitUri = coverPhotoPortraitUri;
    return this;
  }

  public final Event$Builder setCoverPhotoLandscapeUri(@Nullable Uri coverPhotoLandscapeUri) {
    this.coverPhotoLandscapeUri = coverPhotoLandscapeUri;
    return this;
  }

  public final Event$Builder setFirstFriendGoingName(@Nullable String firstFriendGoingName) {
    this.firstFriendGoingName = firstFriendGoingName;
    return this;
  }

  public final Event$Builder setFriendsGoingCount(int friendsGoingCount) {
    this.friendsGoingCount = friendsGoingCount;
    return this;
  }

  public final Event$Builder setFirstFriendMaybeName(@Nullable String firstFriendMaybeName) {
    this.firstFriendMaybeName = firstFriendMaybeName;
    return this;
  }

  public final Event$Builder setFriendsMaybeCount(int friendsMaybeCount) {
    this.friendsMaybeCount = friendsMaybeCount;
    return this;
  }

  public final Event$Builder setInviter(@Nullable EventUser inviter) {
    this.inviter = inviter;
    return this;
  }

  public final Event$Builder setCategoryLabel(@Nullable String categoryLabel) {
    this.categoryLabel = categoryLabel;
    return this;
  }

  public final Event$Builder setSupportsEventStories(boolean supportsEventStories) {
    this.supportsEventStories = supportsEventStories;
    return this;
  }

  public final Event$Builder setDeclineCount(int declineCount) {
    this.declineCount = declineCount;
    return this;
  }

  public final Event$Builder setTicketUrl(@Nullable String ticketUrl) {
    this.ticketUrl = ticketUrl;
    return this;
  }

  public final Event$Builder setLocationText(@Nullable TextWithEntities locationText) {
    this.locationText = locationText;
    return this;
  }

  public final Event$Builder setSubscribedProfileId(@Nullable String subscribedProfileId) {
    this.subscribedProfileId = subscribedProfileId;
    return this;
  }

  public final Event$Builder setSubscribedProfileName(@Nullable String subscribedProfileName) {
    this.subscribedProfileName = subscribedProfileName;
    return this;
  }

  public final Event$Builder setEventSeenKey(@Nullable String eventSeenKey) {
    this.eventSeenKey = eventSeenKey;
    return this;
  }

  /**
   * Also sets hasCoordinates, so an event at 0,0 is told apart from one with no coordinates.
   */
  public final Event$Builder setCoordinates(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.hasCoordinates = true;
    return this;
  }

  public final Event$Builder setPlaceId(long placeId) {
    this.placeId = placeId;
    return this;
  }

  public final Event$Builder setViewerCapability(EnumSet<EventViewerCapability> viewerCapabilities) {
    // Copies the set, so later changes to the caller's set do not reach this builder; passing null
    // throws NullPointerException.
    this.viewerCapabilities = EnumSet.copyOf(viewerCapabilities);
    return this;
  }

  /**
   * An all-day event runs from the start of its first day to the last millisecond of its last
   * day, in its own time zone (the device's when it has none).
   */
  public final Event$Builder normalizeTimes() {
    // Events that are not all-day, or that have no start, are left as they are, end date included.
    if (!isAllDay || startDate == null) {
      return this;
    }
    // getInstance starts at the current time; setTime below replaces it.
    Calendar calendar = Calendar.getInstance(timeZone != null ? timeZone : TimeZone.getDefault());
    calendar.setTime(startDate);
    // Example: an all-day start at 14:30:15.250 becomes 00:00:00.000 of that same day in the
    // chosen zone.
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    startDate = calendar.getTime();
    // With no end date only the start moves, and the end stays null.
    if (endDate != null) {
      // The same calendar is reused; setTime resets it to the end instant, so nothing carries over
      // from the start.
      calendar.setTime(endDate);
      // Example: an end at 18:00 becomes 23:59:59.999 of the end's own day, the last millisecond
      // before the next day begins.
      calendar.set(Calendar.HOUR_OF_DAY, 23);
      calendar.set(Calendar.MINUTE, 59);
      calendar.set(Calendar.SECOND, 59);
      calendar.set(Calendar.MILLISECOND, 999);
      endDate = calendar.getTime();
    }
    // Returns the builder so the call can sit in a setter chain.
    return this;
  }

  public final Event build() {
    // Each call makes a new Event from the builder's current fields.
    return new Event(this);
  }
}
