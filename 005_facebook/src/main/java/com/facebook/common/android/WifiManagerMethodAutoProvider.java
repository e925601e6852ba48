/*
 * Supplies the WifiManager that AndroidModule derives from a Context, through either the static
 * getter or get, with nothing cached.
 */
package com.facebook.common.android;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Providers methods from AndroidModule
 */
public final class WifiManagerMethodAutoProvider extends AbstractProvider<WifiManager> {

  /**
   * Takes no lock or scope; a null injector fails on the Context lookup.
   */
  public static WifiManager getWifiManager(InjectorLike injector) {
    return fromContext(injector);
  }
  
  private static WifiManager fromContext(InjectorLike injector) {
    return AndroidModule.provideWifiManager(injector.getInstance(Context.class));
  }
  
  /**
   * get forwards here, using the inherited Context lookup.
   */
  public WifiManager provideWifiManager() {
    return AndroidModule.provideWifiManager(getInstance(Context.class));
  }
  


  public WifiManagerMethodAutoProvider() {
  }


  @Override
  public WifiManager get() {
    return provideWifiManager();
  }

}
