package com.facebook.graphql.model;

/**
 * Gives the actor that the app posts, likes and comments as (the logged-in user or, in the pages
 * app, the page acted for); null when there is none.
 */
public interface GraphQLActorCache {
  GraphQLActor getCurrentActor();
}
