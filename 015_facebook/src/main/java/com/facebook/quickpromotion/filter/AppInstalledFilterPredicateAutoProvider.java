/*
 * Creates a new AppInstalledFilterPredicate on each call, supplying the Android PackageManager
 * obtained through the inherited getInstance.
 */
package com.facebook.quickpromotion.filter;

import android.content.pm.PackageManager;

import com.facebook.inject.AbstractProvider;

public final class AppInstalledFilterPredicateAutoProvider extends AbstractProvider<AppInstalledFilterPredicate> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public AppInstalledFilterPredicate createInstance() {
    return new AppInstalledFilterPredicate(getInstance(PackageManager.class));
  }
}
