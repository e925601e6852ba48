/*
 * Supplies the "stickers_db" database through its base class, declared with an empty list of
 * schema parts, and clears it when user data is cleared. getInstance makes one shared instance
 * from the application injector's context and checkers, using double-checked locking.
 */
package com.facebook.stickers.data;

import android.content.Context;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.database.advancedsupplier.AdvancedAbstractDatabaseSupplier;
import com.facebook.database.supplier.TablesDbSchemaPart;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.facebook.database.threadchecker.DbThreadCheckerDisallowUiThread;
import com.facebook.database.userchecker.DbUserChecker;
import com.facebook.database.userchecker.DbUserCheckerDefault;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Owns the "stickers_db" database of the viewer's stickers; cleared with the user's data. It
 * holds no tables until a sticker store writes some.
 */
@Singleton
public class StickersDatabaseSupplier extends AdvancedAbstractDatabaseSupplier
    implements IHaveUserData {
  /**
   * Volatile so that the unlocked first check in getInstance sees a fully built instance.
   */
  private static volatile StickersDatabaseSupplier instance;

  @Inject
  public StickersDatabaseSupplier(
      Context context, DbThreadChecker dbThreadChecker, DbUserChecker dbUserChecker) {
    super(
        context,
        dbThreadChecker,
        dbUserChecker,
        ImmutableList.<TablesDbSchemaPart>of(),
        "stickers_db");
  }

  public static StickersDatabaseSupplier getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (StickersDatabaseSupplier.class) {
        // Checked again under the lock so two callers cannot both build one; a null injector
        // before any build leaves the result null.
        if (instance == null && injector != null) {
          InjectorLike app = injector.getApplicationInjector();
          instance = new StickersDatabaseSupplier(
              app.getInstance(Context.class),
              (DbThreadChecker) DbThreadCheckerDisallowUiThread.getInstance(app),
              (DbUserChecker) DbUserCheckerDefault.getInstance(app));
        }
      }
    }
    return instance;
  }

  @Override
  public void clearUserData() {
    // Delegates to the base class's clearDatabase.
    clearDatabase();
  }
}
