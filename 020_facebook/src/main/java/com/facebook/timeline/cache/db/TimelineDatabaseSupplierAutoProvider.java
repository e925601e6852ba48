/*
 * Builds a TimelineDatabaseSupplier by pulling each constructor argument from the injector,
 * picking the thread checker that disallows the UI thread and the default user checker. Both get()
 * and provideTimelineDatabaseSupplier create a new supplier on every call.
 */
package com.facebook.timeline.cache.db;

import android.content.Context;

import com.facebook.common.file.StatFsHelper;
import com.facebook.database.process.DatabaseProcessRegistryMethodAutoProvider;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.facebook.database.threadchecker.DbThreadCheckerDisallowUiThread;
import com.facebook.database.userchecker.DbUserChecker;
import com.facebook.database.userchecker.DbUserCheckerDefault;
import com.facebook.inject.AbstractProvider;

public final class TimelineDatabaseSupplierAutoProvider extends AbstractProvider<TimelineDatabaseSupplier> {
  @Override
  public TimelineDatabaseSupplier get() {
    return provideTimelineDatabaseSupplier();
  }

  public TimelineDatabaseSupplier provideTimelineDatabaseSupplier() {
    // Arguments follow the constructor's order: context, process registry, thread checker, user
    // checker, schema part, storage helper.
    return new TimelineDatabaseSupplier(
      getInjector().getInstance(Context.class),
      DatabaseProcessRegistryMethodAutoProvider.getInstance(this),
      (DbThreadChecker) DbThreadCheckerDisallowUiThread.getInstance(this),
      (DbUserChecker) DbUserCheckerDefault.getInstance(this),
      TimelineDbSchemaPart.getInstance(this),
      StatFsHelper.getInstance(this));
  }
}
