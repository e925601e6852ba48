package com.facebook.graphql.calls;

/**
 * The input of the actor_unsubscribe mutation; the location names where the user unsubscribed.
 */
public class ActorUnsubscribeInputData extends GraphQlCallInput {
  public enum SubscribeLocation {
    ENTITY_CARDS, PROFILE
  }
}
