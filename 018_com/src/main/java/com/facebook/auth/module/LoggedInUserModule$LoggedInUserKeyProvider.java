/*
 * Supplies the logged-in user's UserKey for injection by looking up the User bound under the
 * LoggedInUser annotation and returning its key. It returns null when no such user is bound. The
 * static inject method and get() share this logic, and the Provider factory returns a non-scoped
 * wrapper that calls the static path again on each get().
 */
package com.facebook.auth.module;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;

import javax.inject.Provider;

public class LoggedInUserModule$LoggedInUserKeyProvider extends AbstractProvider<UserKey> {
  public static UserKey injectLoggedInUserKey(InjectorLike injector) {
    return createLoggedInUserKey(injector);
  }

  public static Provider<UserKey> injectLoggedInUserKeyProvider(InjectorLike injector) {
    return new Provider_LoggedInUserModule$LoggedInUserKeyProvider__com_facebook_user_model_UserKey__com_facebook_auth_annotations_LoggedInUserKey__INJECTED_BY_TemplateInjector(injector, false);
  }

  private LoggedInUserModule$LoggedInUserKeyProvider() {}

  @Override
  public UserKey get() {
    User user = getInstanceWithAnnotation(User.class, LoggedInUser.class);
    return user != null ? user.getUserKey() : null;
  }

  private static UserKey createLoggedInUserKey(InjectorLike injector) {
    User user = injector.getInstanceWithAnnotation(User.class, LoggedInUser.class);
    // Null here means no logged-in user was resolved; callers cannot tell it apart from a user
    // without a key.
    return user != null ? user.getUserKey() : null;
  }
}
