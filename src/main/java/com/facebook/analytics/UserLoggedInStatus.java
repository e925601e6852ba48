package com.facebook.analytics;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;

/**
 * Whether a user is logged in: YES while there is a logged-in user id, NO while there is none.
 */
public class UserLoggedInStatus extends AbstractProvider<TriState> {

  @Override
  public TriState get() {
    String userId = getProviderWithAnnotation(String.class, LoggedInUserId.class).get();
    return TriState.valueOf(userId != null);
  }
}
