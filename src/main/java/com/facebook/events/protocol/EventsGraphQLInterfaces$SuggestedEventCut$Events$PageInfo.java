/*
 * Paging state for a list of suggested events. It reports whether another page follows and gives
 * the nullable cursor that marks where the returned page ends.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$SuggestedEventCut$Events$PageInfo extends Parcelable, GraphQLVisitableModel {
  boolean getHasNextPage();

  @Nullable
  String getEndCursor();
}
