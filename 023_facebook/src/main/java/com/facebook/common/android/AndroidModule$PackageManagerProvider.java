/*
 * Supplies the PackageManager of the Context held by the injector; get() forwards to
 * getPackageManager2, which reads it each time it runs.
 */
package com.facebook.common.android;

import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.inject.AbstractProvider;

class AndroidModule$PackageManagerProvider extends AbstractProvider {
  @Override
  public Object get() {
    return getPackageManager2();
  }

  public PackageManager getPackageManager2() {
    Context context = getInjector().getInstance(Context.class);
    return context.getPackageManager();
  }
}
