/*
 * Central factory for the events mutation classes: each mutation method returns a new,
 * unconfigured instance that the caller completes with setInput. The two fragment methods supply
 * field selections that CreateEventCoreMutation and EditEventCoreMutation refer to by name.
 * Renaming a fragment therefore means changing both the name here and the @ reference in that
 * query string. No state is kept, and every call allocates a new object.
 */
package com.facebook.events.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Factories for the events GraphQL mutations and their fragments.
 */
public final class EventsMutations {
  /**
   * Selects only the id of the created event from EventCreateResponsePayload; the first argument
   * is the name the mutation query refers to.
   */
  public static final GraphQlFragmentString createEventCoreFields() {
    return new GraphQlFragmentString(
        "CreateEventCoreMutationFields",
        "QueryFragment CreateEventCoreMutationFields : EventCreateResponsePayload {event{id}}");
  }

  /**
   * Same shape as the create fragment, but typed on EventEditResponsePayload for the edit
   * mutation.
   */
  public static final GraphQlFragmentString editEventCoreFields() {
    return new GraphQlFragmentString(
        "EditEventCoreMutationFields",
        "QueryFragment EditEventCoreMutationFields : EventEditResponsePayload {event{id}}");
  }

  public static final EventsMutations$RemoveSuggestedEventMutationString removeSuggestedEventMutation() {
    return new EventsMutations$RemoveSuggestedEventMutationString();
  }

  public static final EventsMutations$RemoveSubscribedEventMutationString removeSubscribedEventMutation() {
    return new EventsMutations$RemoveSubscribedEventMutationString();
  }

  public static final EventsMutations$ChangeSubscriptionMutationString changeSubscriptionMutation() {
    return new EventsMutations$ChangeSubscriptionMutationString();
  }

  public static final EventsMutations$WatchEventMutationString watchEventMutation() {
    return new EventsMutations$WatchEventMutationString();
  }

  public static final EventsMutations$CreateEventCoreMutationString createEventCoreMutation() {
    return new EventsMutations$CreateEventCoreMutationString();
  }

  public static final EventsMutations$EditEventCoreMutationString editEventCoreMutation() {
    return new EventsMutations$EditEventCoreMutationString();
  }

  public static final EventsMutations$RemoveEventCoreMutationString removeEventCoreMutation() {
    return new EventsMutations$RemoveEventCoreMutationString();
  }

  public static final EventsMutations$EventInviteMutationString eventInviteMutation() {
    return new EventsMutations$EventInviteMutationString();
  }
}
