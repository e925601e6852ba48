/*
 * Supplies the TelephonyManager that AndroidModule derives from a Context, with no cache, through
 * either the static getter or get.
 */
package com.facebook.common.android;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Providers methods from AndroidModule
 */
public final class TelephonyManagerMethodAutoProvider extends AbstractProvider<TelephonyManager> {

  /**
   * Needs a non-null injector; no lock or scope is entered.
   */
  public static TelephonyManager getTelephonyManager(InjectorLike injector) {
    return fromContext(injector);
  }
  
  private static TelephonyManager fromContext(InjectorLike injector) {
    return AndroidModule.provideTelephonyManager(injector.getInstance(Context.class));
  }
  
  /**
   * Uses the provider's inherited Context lookup; get forwards here.
   */
  public TelephonyManager provideTelephonyManager() {
    return AndroidModule.provideTelephonyManager(getInstance(Context.class));
  }
  


  public TelephonyManagerMethodAutoProvider() {
  }


  @Override
  public TelephonyManager get() {
    return provideTelephonyManager();
  }

}
