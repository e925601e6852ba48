package com.facebook.graphql.calls;

/**
 * The input of the actor_subscribe mutation; the location names where the user subscribed.
 */
public class ActorSubscribeInputData extends GraphQlCallInput {
  public enum SubscribeLocation {
    ENTITY_CARDS, PROFILE
  }
}
