package com.facebook.common.android;

import android.support.v4.net.ConnectivityManagerCompat;

import com.facebook.inject.AbstractProvider;

class AndroidModule$ConnectivityManagerCompatProvider extends AbstractProvider {
  @Override
  public Object get() {
    return getConnectivityManagerCompat();
  }

  public ConnectivityManagerCompat getConnectivityManagerCompat() {
    // A new object per call. The singleton binding in AndroidModule keeps one shared instance.
    return new ConnectivityManagerCompat();
  }
}
