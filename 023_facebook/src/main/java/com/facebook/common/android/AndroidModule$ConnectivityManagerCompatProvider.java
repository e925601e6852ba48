package com.facebook.common.android;

import android.support.v4.net.ConnectivityManagerCompat;

import com.facebook.inject.AbstractProvider;

import java.lang.reflect.Constructor;

class AndroidModule$ConnectivityManagerCompatProvider extends AbstractProvider {
  @Override
  public Object get() {
    return getConnectivityManagerCompat();
  }

  public ConnectivityManagerCompat getConnectivityManagerCompat() {
    // A new object per call. The singleton binding in AndroidModule keeps one shared instance.
    // The support library's constructor is private (all its methods are static), so it is
    // reached through reflection.
    try {
      Constructor<ConnectivityManagerCompat> constructor =
          ConnectivityManagerCompat.class.getDeclaredConstructor();
      constructor.setAccessible(true);
      return constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create ConnectivityManagerCompat", e);
    }
  }
}
