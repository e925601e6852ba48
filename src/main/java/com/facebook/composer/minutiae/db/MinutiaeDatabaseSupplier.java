/*
 * Ties the minutiae schema to a database supplier named "minutiae_db". getInstance pulls the
 * Context, the process registry and the schema from the injector and passes them to the
 * constructor. The constructor hands the base class the AllowAnyThread thread checker, a list
 * holding only this schema, and the name.
 */
package com.facebook.composer.minutiae.db;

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
 * Supplies the minutiae database, "minutiae_db", made of the {@link MinutiaeSchema}. It is opened
 * on the first getDatabase call and kept open.
 */
@Singleton
@ThreadSafe
public class MinutiaeDatabaseSupplier extends AbstractDatabaseSupplier {
  static final String DATABASE_NAME = "minutiae_db";

  /**
   * Builds a new supplier on every call; this method keeps no instance of its own.
   */
  public static MinutiaeDatabaseSupplier getInstance(InjectorLike injector) {
    return new MinutiaeDatabaseSupplier(
        injector.getInstance(Context.class),
        DatabaseProcessRegistryMethodAutoProvider.getInstance(injector),
        MinutiaeSchema.getInstance(injector));
  }

  @Inject
  public MinutiaeDatabaseSupplier(
      Context context,
      DatabaseProcessRegistry databaseProcessRegistry,
      MinutiaeSchema minutiaeSchema) {
    // The schema list has exactly one entry, so this supplier's database holds the minutiae schema
    // only.
    super(
        context,
        databaseProcessRegistry,
        DbThreadChecker_AllowAnyThreadMethodAutoProvider.getInstance(),
        ImmutableList.of(minutiaeSchema),
        DATABASE_NAME);
  }
}
