/*
 * A suggestion cut groups a page of suggested events with the text displayed for it and its cut
 * type. Each of the three accessors may return null.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLEventSuggestionCutType;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$SuggestedEventCut extends Parcelable, GraphQLVisitableModel {
  @Nullable
  EventsGraphQLInterfaces$SuggestedEventCut$Events getEvents();

  @Nullable
  String getDisplayedText();

  @Nullable
  GraphQLEventSuggestionCutType getCutType();
}
