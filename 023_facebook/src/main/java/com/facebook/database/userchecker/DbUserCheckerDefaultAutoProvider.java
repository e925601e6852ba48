package com.facebook.database.userchecker;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.user.model.User;

/** AUTO-GENERATED. DO NOT EDIT. */
public final class DbUserCheckerDefaultAutoProvider extends AbstractProvider<DbUserCheckerDefault> {
  @Override
  public DbUserCheckerDefault get() {
    return create();
  }

  public DbUserCheckerDefault create() {
    return new DbUserCheckerDefault(getProviderWithAnnotation(User.class, LoggedInUser.class),
          getProviderWithAnnotation(TriState.class, IsDbUserCheckEnabled.class));
  }
}
