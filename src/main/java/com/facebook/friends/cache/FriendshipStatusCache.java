package com.facebook.friends.cache;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The viewer's friendship status with users as the viewer's own friending actions left it, until
 * fresh data from the server replaces it. Cleared with the user's data.
 */
@Singleton
public class FriendshipStatusCache implements IHaveUserData {
  private static FriendshipStatusCache sInstance;

  private final Map<String, GraphQLFriendshipStatus> statusByUserId = Maps.newHashMap();

  @Inject
  public FriendshipStatusCache() {
  }

  public static synchronized FriendshipStatusCache getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new FriendshipStatusCache();
    }
    return sInstance;
  }

  public synchronized void update(String userId, GraphQLFriendshipStatus status) {
    statusByUserId.put(userId, status);
  }

  @Override
  public synchronized void clearUserData() {
    statusByUserId.clear();
  }
}
