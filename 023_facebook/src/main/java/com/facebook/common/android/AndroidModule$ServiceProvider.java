/*
 * Returns the injected Context as a Service when it is one; for any other Context, get() returns
 * null.
 */
package com.facebook.common.android;

import android.app.Service;
import android.content.Context;

import com.facebook.inject.AbstractProvider;

class AndroidModule$ServiceProvider extends AbstractProvider {
  @Override
  public Object get() {
    return getService();
  }

  public Service getService() {
    Context context = (Context)getInstance(Context.class);
    if ((context instanceof Service)) {
      return (Service)context;
    }
    return null;
  }
}
