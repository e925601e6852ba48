/*
 * Builds a GraphQLActor for whoever is logged in, from the display name, id and picture URL in the
 * auth data store; nothing is kept between calls, so each call reads the store again.
 */
package com.facebook.composer;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.user.model.User;

import javax.inject.Inject;

public class DefaultGraphQLActorCache implements GraphQLActorCache {
  private final LoggedInUserAuthDataStore authDataStore;

  @Inject
  public DefaultGraphQLActorCache(LoggedInUserAuthDataStore authDataStore) {
    this.authDataStore = authDataStore;
  }

  @Override
  public GraphQLActor getCurrentActor() {
    // When signed out, callers get null rather than an exception.
    if (!this.authDataStore.isLoggedIn()) {
      return null;
    }

    User loggedInUser = this.authDataStore.getLoggedInUser();
    return GraphQLActor.createActor(
        loggedInUser.getName().getDisplayName(), loggedInUser.getId(), loggedInUser.getPictureUrl());
  }

}
