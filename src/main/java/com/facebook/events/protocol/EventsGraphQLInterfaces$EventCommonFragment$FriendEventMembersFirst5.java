/*
 * An event's friend members: a nullable list of edges, each with one user, plus two int counts,
 * getCount and getViewerFriendCount.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5 extends Parcelable, GraphQLVisitableModel {
  int getViewerFriendCount();

  @Nullable
  ImmutableList<? extends EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5$Edges> getEdges();

  int getCount();
}
