/*
 * Builds the video-ads database supplier from the application Context, the database process
 * registry, a thread checker and the video-ads schema part, resolving each one through this
 * provider. Every get constructs a new supplier, and nothing is cached here.
 */
package com.facebook.videoads.database;

import android.content.Context;

import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.process.DatabaseProcessRegistryMethodAutoProvider;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.facebook.database.threadchecker.DbThreadCheckerDisallowUiThread;
import com.facebook.inject.AbstractProvider;

public final class VideoAdsDatabaseSupplierAutoProvider extends AbstractProvider<VideoAdsDatabaseSupplier> {
  @Override
  public VideoAdsDatabaseSupplier get() {
    return createSupplier();
  }

  public VideoAdsDatabaseSupplier createSupplier() {
    // Context is taken from the application injector, not from the provider's own lookups.
    return new VideoAdsDatabaseSupplier(getApplicationInjector().getInstance(Context.class),
                             DatabaseProcessRegistryMethodAutoProvider.getInstance(this),
                             (DbThreadChecker) (Object) DbThreadCheckerDisallowUiThread.getInstance(this),
                             VideoAdsDbSchemaPart.getInstance(this));
  }

}
