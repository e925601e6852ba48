/*
 * A read-only view of an event as the category-info query sees it. It declares every getter of
 * EventBaseFragment with the same signature, plus category info, ticket links, guest lists,
 * decline stories, weather, live time-range text and member-visibility flags. It does not extend
 * EventBaseFragment, so an implementation is usable as that type only if it implements both. It
 * also extends only Parcelable and GraphQLPersistableNode, not GraphQLVisitableModel.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;

import com.facebook.api.graphql.SaveDefaultsGraphQLInterfaces$SavableTimelineAppCollection;
import com.facebook.graphql.enums.GraphQLConnectionStyle;
import com.facebook.graphql.enums.GraphQLEventActionStyle;
import com.facebook.graphql.enums.GraphQLEventGuestStatus;
import com.facebook.graphql.enums.GraphQLEventPrivacyType;
import com.facebook.graphql.enums.GraphQLEventType;
import com.facebook.graphql.enums.GraphQLEventVisibility;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces$DefaultImageFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventCategoryInfoFragment extends Parcelable, GraphQLPersistableNode {
  @Nullable
  GraphQLEventActionStyle getActionStyle();

  boolean getCanGuestsInviteFriends();

  /**
   * Returns a primitive, so a missing value cannot come back as null here.
   */
  boolean getCanViewMembers();

  @Nullable
  GraphQLConnectionStyle getConnectionStyle();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$CoverPhoto getCoverPhoto();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$CreatedForGroup getCreatedForGroup();

  long getCreationTime();

  /**
   * Both ticket URLs are nullable and independent; this interface does not require one when the
   * other is set.
   */
  @Nullable
  String getEventBuyTicketDisplayUrl();

  @Nullable
  String getEventBuyTicketUrl();

  /**
   * The only getter typed by this interface's own nested EventCategoryInfo.
   */
  @Nullable
  EventsGraphQLInterfaces$EventCategoryInfoFragment$EventCategoryInfo getEventCategoryInfo();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$EventCategoryLabel getEventCategoryLabel();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$EventCreator getEventCreator();

  /**
   * The decline stories and the invitee, maybe and member lists use nested types of
   * FetchEventPermalinkFragment, so changes to those types reach this interface.
   */
  @Nullable
  EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventDeclineStories getEventDeclineStories();

  @Nullable
  CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields getEventDescription();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$EventHosts getEventHosts();

  @Nullable
  EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventInvitees getEventInvitees();

  @Nullable
  EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventMaybes getEventMaybes();

  @Nullable
  EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventMembers getEventMembers();

  @Nullable
  EventsGraphQLInterfaces$EventPlace getEventPlace();

  @Nullable
  GraphQLEventPrivacyType getEventPrivacyType();

  @Nullable
  EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo getEventTicketInfo();

  @Nullable
  GraphQLEventType getEventType();

  @Nullable
  EventsGraphQLInterfaces$EventViewerCapability getEventViewerCapability();

  @Nullable
  GraphQLEventVisibility getEventVisibility();

  @Nullable
  EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventWeather getEventWeather();

  @Nullable
  EventsGraphQLInterfaces$FetchEventPermalinkFragment$FriendEventInviteesFirst5 getFriendEventInviteesFirst5();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$FriendEventMaybesFirst5 getFriendEventMaybesFirst5();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5 getFriendEventMembersFirst5();

  boolean getIsAllDay();

  boolean getIsCanceled();

  boolean getIsPrivacyLocked();

  boolean getIsScheduled();

  /**
   * Two nullable strings; this interface gives no format for either.
   */
  @Nullable
  String getLivePermalinkTimeRangeSentence();

  @Nullable
  String getLivePermalinkTimeRangeSubtitle();

  @Nullable
  String getName();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$ParentGroup getParentGroup();

  @Nullable
  CommonGraphQLInterfaces$DefaultImageFields getProfilePicture();

  @Nullable
  SaveDefaultsGraphQLInterfaces$SavableTimelineAppCollection getSavedCollection();

  /**
   * Returns a primitive, with no null for an unknown answer.
   */
  boolean getSupportsEventStories();

  @Nullable
  EventsGraphQLInterfaces$EventBaseFragment$TimeRange getTimeRange();

  @Nullable
  String getUrl();

  @Nullable
  GraphQLEventGuestStatus getViewerGuestStatus();

  @Nullable
  ImmutableList<? extends EventsGraphQLInterfaces$UserInEventFragment> getViewerInviters();

  @Nullable
  GraphQLSavedState getViewerSavedState();

  /**
   * Declared near the end here but first in EventBaseFragment; the order of methods in an
   * interface has no effect.
   */
  @Nullable
  GraphQLObjectType getGraphQLObjectType();

  int getGraphQLType();

  @Nullable
  String getPrimaryKey();
}
