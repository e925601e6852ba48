/*
 * Defers looking up the signed-in user's id until the first get(), then returns that same id on
 * every later call, even if another user signs in meanwhile.
 */
package com.facebook.auth.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/**
 * The signed-in user's id, looked up on the first get() and kept.
 */
public class Lazy_LoggedInUserModule$LoggedInUserIdProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector
    implements Lazy<String> {

  private final InjectorLike injector;
  /**
   * Kept apart from value, so a null id also counts as looked up and is not fetched again.
   */
  private boolean resolved;
  private String value;

  public Lazy_LoggedInUserModule$LoggedInUserIdProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public synchronized String get() {
    if (!resolved) {
      value = LoggedInUserModule$LoggedInUserIdProvider.injectLoggedInUserId(injector);
      resolved = true;
    }
    return value;
  }
}
