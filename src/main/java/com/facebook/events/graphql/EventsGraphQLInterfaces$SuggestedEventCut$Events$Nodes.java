/*
 * One suggested event node with a nullable context sentence, reusing the common nested types for
 * place, cover photo, hosts, creator, groups and friend lists. It declares every
 * EventCommonFragment getter except getCanGuestsInviteFriends, and it extends only Parcelable and
 * GraphQLPersistableNode. A reference of this type is therefore assignable neither to
 * EventCommonFragment nor to GraphQLVisitableModel, and code reading the guest-invite flag cannot
 * get it here. Every reference getter is @Nullable, and the boolean, long and int getters always
 * return a value.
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

public interface EventsGraphQLInterfaces$SuggestedEventCut$Events$Nodes extends Parcelable, GraphQLPersistableNode {
  @Nullable
  GraphQLObjectType getGraphQLObjectType();

  @Nullable
  EventsGraphQLInterfaces$EventPlace getEventPlace();

  @Nullable
  CommonGraphQLInterfaces$DefaultImageFields getProfilePicture();

  @Nullable
  EventsGraphQLInterfaces$EventBaseFragment$TimeRange getTimeRange();

  /**
   * A nullable cover photo whose photo and image variants may each be null in turn.
   */
  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$CoverPhoto getCoverPhoto();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$EventHosts getEventHosts();

  @Nullable
  CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields getEventDescription();

  /**
   * Capability flags behind one nullable object; null means none can be read.
   */
  @Nullable
  EventsGraphQLInterfaces$EventViewerCapability getEventViewerCapability();

  /**
   * Inviters share the user-in-event fragment type with host and friend edges, and a null list
   * differs from an empty one.
   */
  @Nullable
  ImmutableList<? extends EventsGraphQLInterfaces$UserInEventFragment> getViewerInviters();

  @Nullable
  SaveDefaultsGraphQLInterfaces$SavableTimelineAppCollection getSavedCollection();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$CreatedForGroup getCreatedForGroup();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$ParentGroup getParentGroup();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$FriendEventMaybesFirst5 getFriendEventMaybesFirst5();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5 getFriendEventMembersFirst5();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$EventCategoryLabel getEventCategoryLabel();

  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$EventCreator getEventCreator();

  /**
   * The only getter not in the common fragment; it holds a single nullable text string.
   */
  @Nullable
  EventsGraphQLInterfaces$SuggestedEventCut$Events$Nodes$SuggestedEventContextSentence getSuggestedEventContextSentence();

  @Nullable
  GraphQLEventType getEventType();

  @Nullable
  GraphQLEventGuestStatus getViewerGuestStatus();

  @Nullable
  String getUrl();

  @Nullable
  GraphQLEventVisibility getEventVisibility();

  /**
   * Unlike the other event node types here, there is no guest-invite flag next to this one.
   */
  boolean getIsPrivacyLocked();

  @Nullable
  GraphQLEventPrivacyType getEventPrivacyType();

  @Nullable
  GraphQLConnectionStyle getConnectionStyle();

  @Nullable
  GraphQLEventActionStyle getActionStyle();

  boolean getIsScheduled();

  /**
   * A primitive long with no unit stated here, never null.
   */
  long getCreationTime();

  boolean getIsCanceled();

  @Nullable
  GraphQLSavedState getViewerSavedState();

  @Nullable
  String getName();

  boolean getIsAllDay();

  /**
   * Nullable, so callers that need identity must handle null.
   */
  @Nullable
  String getPrimaryKey();

  /**
   * The int form of the object type, next to the nullable enum from getGraphQLObjectType; the
   * interface does not relate the two.
   */
  int getGraphQLType();
}
