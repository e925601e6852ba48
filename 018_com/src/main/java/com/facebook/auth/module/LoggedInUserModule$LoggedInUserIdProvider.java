/*
 * Supplies the logged-in user's id as a String for injection. Both get() and the static path look
 * up the User bound under the LoggedInUser annotation and return its id. They return null when no
 * such user is bound. The static inject method resolves the id at once, while
 * injectLoggedInUserIdProvider returns a non-scoped Provider wrapper whose get() repeats that
 * lookup on each call.
 */
package com.facebook.auth.module;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.user.model.User;

import javax.inject.Provider;

public class LoggedInUserModule$LoggedInUserIdProvider extends AbstractProvider<String> {
  public static String injectLoggedInUserId(InjectorLike injector) {
    return createLoggedInUserId(injector);
  }

  public static Provider<String> injectLoggedInUserIdProvider(InjectorLike injector) {
    return new Provider_LoggedInUserModule$LoggedInUserIdProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector(injector, false);
  }

  public static Lazy<String> lazyLoggedInUserId(InjectorLike injector) {
    return new Lazy_LoggedInUserModule$LoggedInUserIdProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector(injector);
  }

  private LoggedInUserModule$LoggedInUserIdProvider() {}

  @Override
  public String get() {
    User user = getInstanceWithAnnotation(User.class, LoggedInUser.class);
    // A missing user gives null, not an exception, so every consumer of this id must accept null.
    return user != null ? user.getId() : null;
  }

  /**
   * Mirrors get() but resolves through the injector it is given, which lets static callers and
   * Provider wrappers skip building an instance.
   */
  private static String createLoggedInUserId(InjectorLike injector) {
    User user = injector.getInstanceWithAnnotation(User.class, LoggedInUser.class);
    return user != null ? user.getId() : null;
  }
}
