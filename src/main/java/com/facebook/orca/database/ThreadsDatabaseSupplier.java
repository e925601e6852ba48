/*
 * Supplies one shared supplier per process for the threads database. It is built on the first
 * getInstance call from the application injector's objects, and builds the database named
 * threads_db2 from a single schema part.
 */
package com.facebook.orca.database;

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
 * Supplies the threads database, "threads_db2", made of the {@link ThreadsDbSchemaPart}. It is
 * opened on the first getDatabase call and kept open.
 */
@Singleton
@ThreadSafe
public class ThreadsDatabaseSupplier extends AbstractDatabaseSupplier {
  static final String DATABASE_NAME = "threads_db2";

  /**
   * Set lazily under the class lock in getInstance. Later calls return it whatever injector they
   * pass.
   */
  private static ThreadsDatabaseSupplier instance;

  public static synchronized ThreadsDatabaseSupplier getInstance(InjectorLike injector) {
    if (instance == null) {
      // Dependencies come from the application injector, not the caller's injector, whichever
      // caller comes first.
      InjectorLike applicationInjector = injector.getApplicationInjector();
      instance = new ThreadsDatabaseSupplier(
          applicationInjector.getInstance(Context.class),
          DatabaseProcessRegistryMethodAutoProvider.getInstance(applicationInjector),
          new ThreadsDbSchemaPart());
    }
    return instance;
  }

  @Inject
  public ThreadsDatabaseSupplier(
      Context context,
      DatabaseProcessRegistry databaseProcessRegistry,
      ThreadsDbSchemaPart threadsDbSchemaPart) {
    // The thread checker passed here allows database access from any thread. The schema list holds
    // only the threads part, so the database is built from that part alone.
    super(
        context,
        databaseProcessRegistry,
        DbThreadChecker_AllowAnyThreadMethodAutoProvider.getInstance(),
        ImmutableList.of(threadsDbSchemaPart),
        DATABASE_NAME);
  }
}
