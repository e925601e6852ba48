/*
 * One page of suggested events, pairing the paging state with the page's nodes. Both accessors may
 * return null, so callers must check before reading the cursor or walking the list.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.events.graphql.EventsGraphQLInterfaces$SuggestedEventCut$Events$Nodes;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$SuggestedEventCut$Events extends Parcelable, GraphQLVisitableModel {
  @Nullable
  EventsGraphQLInterfaces$SuggestedEventCut$Events$PageInfo getPageInfo();

  @Nullable
  ImmutableList<? extends EventsGraphQLInterfaces$SuggestedEventCut$Events$Nodes> getNodes();
}
