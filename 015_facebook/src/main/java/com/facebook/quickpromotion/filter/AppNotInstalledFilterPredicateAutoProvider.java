/*
 * Creates a new AppNotInstalledFilterPredicate on each call, supplying the Android PackageManager
 * obtained through the inherited getInstance.
 */
package com.facebook.quickpromotion.filter;

import android.content.pm.PackageManager;

import com.facebook.inject.AbstractProvider;

public final class AppNotInstalledFilterPredicateAutoProvider extends AbstractProvider<AppNotInstalledFilterPredicate> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public AppNotInstalledFilterPredicate createInstance() {
    return new AppNotInstalledFilterPredicate(getInstance(PackageManager.class));
  }
}
