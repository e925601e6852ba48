/*
 * The fields read from one event query result: identity, description, group, creator, time and
 * place, cover, viewer state, friend members and maybes, owners, visibility and type. Every getter
 * is nullable except the three boolean ones, so callers must check for null before using a value.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLEventActionStyle;
import com.facebook.graphql.enums.GraphQLEventGuestStatus;
import com.facebook.graphql.enums.GraphQLEventType;
import com.facebook.graphql.enums.GraphQLEventVisibility;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventCommonFragment extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();

  @Nullable
  String getName();

  @Nullable
  CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields getEventDescription();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$ParentGroup getParentGroup();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$EventCreator getEventCreator();

  boolean isPrivacyLocked();

  boolean canViewerChangeGuestStatus();

  @Nullable
  GraphQLEventActionStyle getActionStyle();

  @Nullable
  Object getTicketProvider();

  boolean isAllDay();

  /**
   * Start, end and zone come as strings; the all-day flag is read from isAllDay, not from here.
   */
  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$TimeRange getTimeRange();

  @Nullable
  EventsGraphQLInterfaces$EventPlace getEventPlace();

  @Nullable
  String getCoverPhotoUrl();

  @Nullable
  Object getCallToAction();

  /**
   * Typed only as Object, so callers must cast before reading any flag.
   */
  @Nullable
  Object getViewerCapability();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5 getFriendEventMembersFirst5();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$FriendEventMaybesFirst5 getFriendEventMaybesFirst5();

  /**
   * Owners use the same UserInEventFragment type as the friend edges.
   */
  @Nullable
  ImmutableList<? extends EventsGraphQLInterfaces$UserInEventFragment> getEventOwners();

  @Nullable
  Object getUserOwnedAlbum();

  @Nullable
  GraphQLEventVisibility getEventVisibility();

  @Nullable
  GraphQLEventType getEventType();

  @Nullable
  GraphQLEventGuestStatus getViewerGuestStatus();
}
