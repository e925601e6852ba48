package com.facebook.database.userchecker;

import com.facebook.inject.AbstractProvider;

/** AUTO-GENERATED. DO NOT EDIT. */
public final class DbUserCheckerAllowAnyUserAutoProvider extends AbstractProvider<DbUserCheckerAllowAnyUser> {
  @Override
  public DbUserCheckerAllowAnyUser get() {
    return create();
  }

  public DbUserCheckerAllowAnyUser create() {
    return new DbUserCheckerAllowAnyUser();
  }
}
