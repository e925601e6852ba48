package com.facebook.user.module;

import com.facebook.inject.InjectorLike;
import com.facebook.user.model.Name;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the name to show for a person: the display name (else the full name), followed by the
 * alternate name (e.g. its phonetic spelling) in parentheses when there is a different one.
 */
@Singleton
public class UserNameUtil {

  private static UserNameUtil sInstance;

  @Inject
  public UserNameUtil() {
  }

  public static synchronized UserNameUtil getInstance(InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new UserNameUtil();
    }
    return sInstance;
  }

  @Nullable
  public String buildDisplayName(@Nullable Name name, @Nullable Name alternateName) {
    String main = name == null ? null : name.getDisplayNameOrFullName();
    String alternate =
        alternateName == null ? null : alternateName.getDisplayNameOrFullName();
    if (main == null || main.isEmpty()) {
      return alternate;
    }
    if (alternate == null || alternate.isEmpty() || alternate.equals(main)) {
      return main;
    }
    return main + " (" + alternate + ")";
  }
}
