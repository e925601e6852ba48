/*
 * One edge of FriendEventMembersFirst5; getNode may return null, and otherwise gives a
 * user-in-event fragment.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5$Edges extends Parcelable, GraphQLVisitableModel {
  @Nullable
  EventsGraphQLInterfaces$UserInEventFragment getNode();
}
