/*
 * Decides whether a typeahead token matches the current query. User tokens match when their id is
 * in the inherited matchingUserIds set, and friendlist tokens match when their lower-cased display
 * name starts with the lower-cased query. setQuery stores the query and passes it to the inherited
 * updateMatchingUsers, so it has to be called before matches.
 */
package com.facebook.composer.privacy;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.contacts.iterator.ContactIterators;
import com.facebook.inject.InjectorLike;
import com.facebook.tagging.conversion.UserTokenMatcher;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.model.SimpleFriendlistToken;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.google.common.base.Strings;

import javax.inject.Inject;

public class UserAndFriendlistTokenMatcher extends UserTokenMatcher {
  /**
   * Last value given to setQuery; matches reads it only for the friendlist prefix test.
   */
  private String query;

  @Inject
  public UserAndFriendlistTokenMatcher(
      ContactIterators contactIterators,
      AndroidThreadUtil androidThreadUtil) {
    super(contactIterators, androidThreadUtil);
  }

  @Override
  public void setQuery(String query) {
    this.query = query;
    updateMatchingUsers(query);
  }

  @Override
  public boolean matches(BaseToken token) {
    if (token instanceof SimpleUserToken) {
      // User tokens are checked by key id alone; the query string is not compared here.
      return matchingUserIds.contains(((SimpleUserToken) token).getUserKey().getId());
    } else if (token instanceof SimpleFriendlistToken) {
      // Both sides are lower-cased, so "Close Friends" with query "clo" matches. An empty query
      // matches any non-empty name because every string starts with "". An empty lowered name
      // never matches.
      String tokenString = StringLocaleUtil.toLowerCase(token.getDisplayName());
      return !Strings.isNullOrEmpty(tokenString) &&
          tokenString.startsWith(StringLocaleUtil.toLowerCase(query));
    }
    // Token types other than user and friendlist never match.
    return false;
  }

  private static UserAndFriendlistTokenMatcher createFromInjector(InjectorLike injector) {
    return new UserAndFriendlistTokenMatcher(
        ContactIterators.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector));
  }

  /**
   * Each call builds a new matcher; no instance is cached.
   */
  public static UserAndFriendlistTokenMatcher getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }
}
