/*
 * Describes the pages composer database to AbstractDatabaseSupplier: its name, its one schema
 * part, the process registry and the thread checker from
 * DbThreadChecker_AllowAnyThreadMethodAutoProvider. Opening and clearing the database are left to
 * the superclass.
 */
package com.facebook.pages.data.db;

import android.content.Context;

import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.process.DatabaseProcessRegistryMethodAutoProvider;
import com.facebook.database.supplier.AbstractDatabaseSupplier;
import com.facebook.database.threadchecker.DbThreadChecker_AllowAnyThreadMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Supplies the pages composer database, "pages_composer_db", made of the
 * {@link PagesComposerDbSchemaPart}. It is opened on the first getDatabase call and kept open.
 */
@Singleton
@ThreadSafe
public class PagesComposerDatabaseSupplier extends AbstractDatabaseSupplier {
  /**
   * Passed to the superclass as the name the database is opened under.
   */
  static final String DATABASE_NAME = "pages_composer_db";

  /**
   * Builds a new supplier on each call from the injector's Context and process registry, with the
   * shared schema part from PagesComposerDbSchemaPart.getInstance.
   */
  public static PagesComposerDatabaseSupplier getInstance(InjectorLike injector) {
    return new PagesComposerDatabaseSupplier(
        injector.getInstance(Context.class),
        DatabaseProcessRegistryMethodAutoProvider.getInstance(injector),
        PagesComposerDbSchemaPart.getInstance(injector));
  }

  @Inject
  public PagesComposerDatabaseSupplier(
      Context context,
      DatabaseProcessRegistry databaseProcessRegistry,
      PagesComposerDbSchemaPart schemaPart) {
    // The schema list holds only the pages composer part, so that part's tables are the ones this
    // database declares.
    super(
        context,
        databaseProcessRegistry,
        DbThreadChecker_AllowAnyThreadMethodAutoProvider.getInstance(),
        ImmutableList.of(schemaPart),
        DATABASE_NAME);
  }
}
