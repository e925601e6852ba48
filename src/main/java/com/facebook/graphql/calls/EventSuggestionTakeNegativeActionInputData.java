package com.facebook.graphql.calls;

/**
 * The input of the event_suggestion_take_negative_action mutation.
 */
public class EventSuggestionTakeNegativeActionInputData extends GraphQlCallInput {
}
