/*
 * A read-only view of an event's core fields as a GraphQL model exposes them: type, name, times,
 * place, privacy, hosts, guests and the viewer's own state. Implementations must also be
 * parcelable, visitable by a model visitor, and persistable nodes. Many member types come from the
 * nested types of sibling interfaces such as EventCommonFragment, so this view shares them with
 * those fragments.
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
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventBaseFragment extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  GraphQLObjectType getGraphQLObjectType();

  @Nullable
  GraphQLEventActionStyle getActionStyle();

  /**
   * Returns a primitive, so unlike the nullable getters it has no null for a missing value. An
   * absent field reads as whatever default the implementation supplies.
   */
  boolean getCanGuestsInviteFriends();

  @Nullable
  GraphQLConnectionStyle getConnectionStyle();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$CoverPhoto getCoverPhoto();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$CreatedForGroup getCreatedForGroup();

  /**
   * A long, so it has no null either. This interface does not fix its unit.
   */
  long getCreationTime();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$EventCategoryLabel getEventCategoryLabel();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$EventCreator getEventCreator();

  @Nullable
  CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields getEventDescription();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$EventHosts getEventHosts();

  @Nullable
  EventsGraphQLInterfaces$EventPlace getEventPlace();

  @Nullable
  GraphQLEventPrivacyType getEventPrivacyType();

  @Nullable
  GraphQLEventType getEventType();

  @Nullable
  EventsGraphQLInterfaces$EventViewerCapability getEventViewerCapability();

  @Nullable
  GraphQLEventVisibility getEventVisibility();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$FriendEventMaybesFirst5 getFriendEventMaybesFirst5();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5 getFriendEventMembersFirst5();

  /**
   * Like the other boolean getters, these four flags cannot signal that a value is absent.
   */
  boolean getIsAllDay();

  boolean getIsCanceled();

  boolean getIsPrivacyLocked();

  boolean getIsScheduled();

  @Nullable
  String getName();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$ParentGroup getParentGroup();

  @Nullable
  CommonGraphQLInterfaces$DefaultImageFields getProfilePicture();

  @Nullable
  SaveDefaultsGraphQLInterfaces$SavableTimelineAppCollection getSavedCollection();

  @Nullable
  EventsGraphQLInterfaces$EventBaseFragment$TimeRange getTimeRange();

  @Nullable
  String getUrl();

  @Nullable
  GraphQLEventGuestStatus getViewerGuestStatus();

  /**
   * The wildcard lets an implementation return a list of its own concrete model type.
   */
  @Nullable
  ImmutableList<? extends EventsGraphQLInterfaces$UserInEventFragment> getViewerInviters();

  @Nullable
  GraphQLSavedState getViewerSavedState();

  /**
   * May be null, so code that persists this node must handle a missing key.
   */
  @Nullable
  String getPrimaryKey();

  /**
   * An int code for the GraphQL type, declared next to the nullable getGraphQLObjectType. This
   * interface does not tie the two together.
   */
  int getGraphQLType();
}
