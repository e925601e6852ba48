/*
 * Pairs a primitive viewer friend count with a nullable list of edges. The interface ties the two
 * together nowhere, so the count need not match the list size.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventCommonFragment$FriendEventMaybesFirst5 extends Parcelable, GraphQLVisitableModel {
  int getViewerFriendCount();

  @Nullable
  ImmutableList<? extends EventsGraphQLInterfaces$EventCommonFragment$FriendEventMaybesFirst5$Edges> getEdges();
}
