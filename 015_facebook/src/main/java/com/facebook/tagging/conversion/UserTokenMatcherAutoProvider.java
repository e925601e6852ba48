/*
 * Builds UserTokenMatcher instances for the injector from its ContactIterators and
 * AndroidThreadUtil, and get creates a new matcher on every call.
 */
package com.facebook.tagging.conversion;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.contacts.iterator.ContactIterators;
import com.facebook.inject.AbstractProvider;

public final class UserTokenMatcherAutoProvider extends AbstractProvider<UserTokenMatcher> {
  @Override
  public UserTokenMatcher get() {
    return create();
  }

  public UserTokenMatcher create() {
    return new UserTokenMatcher(
      getInstance(ContactIterators.class),
      getInstance(AndroidThreadUtil.class));
  }
}
