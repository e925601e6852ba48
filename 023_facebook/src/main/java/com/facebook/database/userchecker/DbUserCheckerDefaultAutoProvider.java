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
    return new DbUserCheckerDefault(getProvider(User.class, LoggedInUser.class),
          getProvider(TriState.class, IsDbUserCheckEnabled.class));
  }
}
