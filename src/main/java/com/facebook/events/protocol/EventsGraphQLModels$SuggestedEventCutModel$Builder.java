package com.facebook.events.protocol;

import com.facebook.graphql.enums.GraphQLEventSuggestionCutType;

/**
 * Values for a new SuggestedEventCutModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$SuggestedEventCutModel$Builder {
  String displayedText;
  GraphQLEventSuggestionCutType cutType;
  EventsGraphQLModels$SuggestedEventCutModel$EventsModel events;
}
