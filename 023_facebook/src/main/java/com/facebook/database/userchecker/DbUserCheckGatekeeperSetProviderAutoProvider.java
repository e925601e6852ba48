package com.facebook.database.userchecker;

import com.facebook.inject.AbstractProvider;

/** AUTO-GENERATED. DO NOT EDIT. */
public final class DbUserCheckGatekeeperSetProviderAutoProvider extends AbstractProvider<DbUserCheckGatekeeperSetProvider> {
  @Override
  public DbUserCheckGatekeeperSetProvider get() {
    return create();
  }

  public DbUserCheckGatekeeperSetProvider create() {
    return new DbUserCheckGatekeeperSetProvider();
  }
}
