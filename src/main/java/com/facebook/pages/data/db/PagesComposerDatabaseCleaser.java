/*
 * Lets the user-data clearing path empty the pages composer database: clearUserData hands the work
 * to the injected database supplier's clearDatabase.
 */
package com.facebook.pages.data.db;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Empties the pages composer database when the user's data is cleared (on sign-out).
 */
@Singleton
public class PagesComposerDatabaseCleaser implements IHaveUserData {
  private final PagesComposerDatabaseSupplier databaseSupplier;

  @Inject
  public PagesComposerDatabaseCleaser(PagesComposerDatabaseSupplier databaseSupplier) {
    this.databaseSupplier = databaseSupplier;
  }

  /**
   * Builds a new cleaser on each call, around the supplier the injector gives.
   */
  public static PagesComposerDatabaseCleaser getInstance(InjectorLike injector) {
    return new PagesComposerDatabaseCleaser(
        injector.getInstance(PagesComposerDatabaseSupplier.class));
  }

  @Override
  public void clearUserData() {
    databaseSupplier.clearDatabase();
  }
}
