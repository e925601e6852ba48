/*
 * Holds a helper that makes a new User carrying only a source user's name, type and id, and
 * picture URL. Callers get instances from the constructor or getInstance, and no state is kept
 * between calls.
 */
package com.facebook.widget.tokenizedtypeahead;

import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;
import com.facebook.user.model.UserBuilder;

import javax.inject.Inject;

public class TokenPickerTokenUtil {

  /**
   * A new instance on every call (not a singleton).
   */
  public static TokenPickerTokenUtil getInstance(InjectorLike injector) {
    return new TokenPickerTokenUtil();
  }

  @Inject
  public TokenPickerTokenUtil() {
  }

  /**
   * Only the name, the type and id pair, and the picture URL are set on the builder, so any other
   * value the source user carries is left out of the copy.
   */
  public User copyUser(User user) {
    return new UserBuilder().setName(user.getName()).setId(user.getType(), user.getId()).setPictureUrl(user.getPictureUrl()).build();
  }
}
