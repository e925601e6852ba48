/*
 * Supplies the PowerManager that AndroidModule derives from a Context, uncached, through either
 * the static getter or get.
 */
package com.facebook.common.android;

import android.content.Context;
import android.os.PowerManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Providers methods from AndroidModule
 */
public final class PowerManagerMethodAutoProvider extends AbstractProvider<PowerManager> {

  /**
   * Takes no lock or scope; each call reaches AndroidModule.
   */
  public static PowerManager getPowerManager(InjectorLike injector) {
    return fromContext(injector);
  }
  
  private static PowerManager fromContext(InjectorLike injector) {
    return AndroidModule.providePowerManager(injector.getInstance(Context.class));
  }
  
  /**
   * Uses the inherited Context lookup instead of an injector argument; get forwards here.
   */
  public PowerManager providePowerManager() {
    return AndroidModule.providePowerManager(getInstance(Context.class));
  }
  


  public PowerManagerMethodAutoProvider() {
  }


  @Override
  public PowerManager get() {
    return providePowerManager();
  }

}
