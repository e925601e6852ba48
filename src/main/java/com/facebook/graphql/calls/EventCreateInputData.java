package com.facebook.graphql.calls;

/**
 * The input of the event_create mutation.
 */
public class EventCreateInputData extends GraphQlCallInput {
}
