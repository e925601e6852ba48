/*
 * Fills the dependencies of an AudienceEducatorFragment that already exists by calling its inject
 * method; any two providers of this type compare equal.
 */
package com.facebook.composer.audienceeducator;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.user.model.User;
import com.facebook.user.module.UserNameUtil;

public final class AudienceEducatorFragmentAutoProvider extends AbstractComponentProvider<AudienceEducatorFragment> {
  @Override
  public void injectComponent(AudienceEducatorFragment instance) {
    // The logged-in user is requested as an optional instance, unlike the three required
    // dependencies.
    instance.inject(getOptionalInstance(User.class, LoggedInUser.class), getInstance(UserNameUtil.class), getInstance(SecureContextHelper.class), getInstance(AudienceEducatorController.class));
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof AudienceEducatorFragmentAutoProvider);
  }
}
