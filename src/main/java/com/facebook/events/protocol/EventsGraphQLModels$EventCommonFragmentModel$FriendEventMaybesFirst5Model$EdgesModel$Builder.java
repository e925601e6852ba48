package com.facebook.events.protocol;

/**
 * Values for a new EdgesModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model$EdgesModel$Builder {
  EventsGraphQLModels$UserInEventFragmentModel node;
}
