package com.facebook.auth.module;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;

import javax.inject.Provider;

/**
 * Whether the signed-in account is a partial one; false while nobody is signed in.
 */
public final class Boolean_IsPartialAccountMethodAutoProvider extends AbstractProvider<Boolean> {

  @Override
  public Boolean get() {
    return getInstance(this);
  }

  public static Boolean getInstance(InjectorLike injector) {
    LoggedInUserSessionManager session = LoggedInUserSessionManager.getInstance(injector);
    User user = session.isLoggedIn() ? session.getLoggedInUser() : null;
    return user != null && user.isPartialAccount();
  }

  /**
   * Reads the session anew on every get().
   */
  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    return new Provider<Boolean>() {
      @Override
      public Boolean get() {
        return getInstance(injector);
      }
    };
  }
}
