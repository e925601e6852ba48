package com.facebook.graphql.calls;

/**
 * The input of the event_invite mutation.
 */
public class EventInviteInputData extends GraphQlCallInput {
}
