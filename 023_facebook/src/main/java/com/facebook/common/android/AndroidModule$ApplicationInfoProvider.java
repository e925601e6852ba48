/*
 * Supplies ApplicationInfo by fetching the bound Context from the injector and returning its
 * getApplicationInfo(); get() only forwards to getApplicationInfo2.
 */
package com.facebook.common.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.facebook.inject.AbstractProvider;

class AndroidModule$ApplicationInfoProvider extends AbstractProvider {
  @Override
  public Object get() {
    return getApplicationInfo2();
  }

  public ApplicationInfo getApplicationInfo2() {
    Context context = (Context)getInstance(Context.class);
    return context.getApplicationInfo();
  }
}
