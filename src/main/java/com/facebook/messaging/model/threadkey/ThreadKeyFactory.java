package com.facebook.messaging.model.threadkey;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes the keys of one-to-one threads between the logged-in user and another user.
 */
public class ThreadKeyFactory {

  private final Provider<String> loggedInUserIdProvider;

  public static ThreadKeyFactory getInstance(InjectorLike injector) {
    return new ThreadKeyFactory(String_LoggedInUserIdMethodAutoProvider.getProvider(injector));
  }

  @Inject
  public ThreadKeyFactory(@LoggedInUserId Provider<String> loggedInUserIdProvider) {
    this.loggedInUserIdProvider = loggedInUserIdProvider;
  }

  public ThreadKey fromOtherUserFbId(long otherUserFbId) {
    return ThreadKey.forOneToOne(otherUserFbId, Long.parseLong(loggedInUserIdProvider.get()));
  }

  /**
   * The one-to-one thread with a Facebook user; null for a user of another kind.
   */
  @Nullable
  public ThreadKey forUserKey(UserKey userKey) {
    if (userKey.getType() != User.Type.FACEBOOK) {
      return null;
    }
    return fromOtherUserFbId(Long.parseLong(userKey.getId()));
  }
}
