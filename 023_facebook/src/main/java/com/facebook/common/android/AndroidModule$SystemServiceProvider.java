/*
 * Generic provider that returns Context.getSystemService(serviceName) for the injected Context;
 * the (T) cast is unchecked, so a mismatched name fails only where the caller uses the value.
 */
package com.facebook.common.android;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

class AndroidModule$SystemServiceProvider<T> extends AbstractProvider<T> {
  private final String serviceName;

  AndroidModule$SystemServiceProvider(String serviceName)
  {
    this.serviceName = serviceName;
  }

  @Override
  public T get() {
    Context context = getInstance(Context.class);
    return (T) context.getSystemService(this.serviceName);
  }
}
