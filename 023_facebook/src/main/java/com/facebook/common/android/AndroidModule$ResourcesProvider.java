/*
 * Supplies the Resources of the injected Context, read anew on each get(), since the module binds
 * it without singleton scope.
 */
package com.facebook.common.android;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.inject.AbstractProvider;

class AndroidModule$ResourcesProvider extends AbstractProvider {
  @Override
  public Object get() {
    return getResources2();
  }

  public Resources getResources2() {
    Context context = getInjector().getInstance(Context.class);
    return context.getResources();
  }
}
