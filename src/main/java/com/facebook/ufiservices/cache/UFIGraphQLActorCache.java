package com.facebook.ufiservices.cache;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.user.model.User;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The logged-in user as the actor of comments and likes. The actor is made once per user and
 * made again when another user logs in.
 */
@Singleton
public class UFIGraphQLActorCache implements GraphQLActorCache {
  private final LoggedInUserAuthDataStore authDataStore;
  @Nullable private GraphQLActor currentActor;
  @Nullable private String currentActorUserId;

  @Inject
  public UFIGraphQLActorCache(LoggedInUserAuthDataStore authDataStore) {
    this.authDataStore = authDataStore;
  }

  /** Null when nobody is logged in. */
  @Override
  @Nullable
  public synchronized GraphQLActor getCurrentActor() {
    if (!this.authDataStore.isLoggedIn()) {
      this.currentActor = null;
      this.currentActorUserId = null;
      return null;
    }
    User user = this.authDataStore.getLoggedInUser();
    if (this.currentActor == null || !user.getId().equals(this.currentActorUserId)) {
      this.currentActor = GraphQLActor.createActor(
          user.getName().getDisplayName(), user.getId(), user.getPictureUrl());
      this.currentActorUserId = user.getId();
    }
    return this.currentActor;
  }
}
