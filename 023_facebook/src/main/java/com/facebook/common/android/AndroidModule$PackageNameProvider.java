/*
 * Supplies the package name string of the injected Context; the module binds it as a String
 * qualified by @PackageName.
 */
package com.facebook.common.android;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

class AndroidModule$PackageNameProvider extends AbstractProvider {
  @Override
  public Object get() {
    return getPackageName2();
  }

  public String getPackageName2() {
    Context context = (Context)getInstance(Context.class);
    return context.getPackageName();
  }
}
