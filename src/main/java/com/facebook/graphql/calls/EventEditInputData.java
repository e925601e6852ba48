package com.facebook.graphql.calls;

/**
 * The input of the event_edit mutation.
 */
public class EventEditInputData extends GraphQlCallInput {
}
