/*
 * Declares a database schema part named "minutiae_tables" at version 2, holding only the verb
 * table that the disk storage reads and writes. A single shared instance is built lazily through
 * the injector.
 */
package com.facebook.composer.minutiae.db;

import com.facebook.database.supplier.TablesDbSchemaPart;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MinutiaeSchema extends TablesDbSchemaPart {
  private static MinutiaeSchema sInstance;

  private static MinutiaeSchema createInstance(InjectorLike injector) {
    return new MinutiaeSchema();
  }

  /**
   * Creates the instance once, under the class lock, entering singleton scope for construction and
   * restoring scope state in finally blocks. Returns null if called before creation with a null
   * injector.
   */
  public static MinutiaeSchema getInstance(@Nullable InjectorLike injector) {
    synchronized (MinutiaeSchema.class) {
      if (sInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            sInstance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }
    return sInstance;
  }

  @Inject
  public MinutiaeSchema() {
    // The name, version and table list go to the base schema part. The verb table is the only
    // table this part declares.
    super(
        "minutiae_tables",
        2,
        ImmutableList.of(
            new MinutiaeSchema$VerbTable()));
  }
}
