package com.facebook.graphql.calls;

/**
 * The input of the event_remove mutation.
 */
public class EventRemoveInputData extends GraphQlCallInput {
}
