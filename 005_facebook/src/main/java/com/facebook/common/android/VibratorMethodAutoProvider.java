/*
 * Supplies the Vibrator that AndroidModule derives from a Context, uncached. Besides the static
 * getter and get, it hands out a Lazy wrapper around an injector.
 */
package com.facebook.common.android;

import android.content.Context;
import android.os.Vibrator;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/**
 * Providers methods from AndroidModule
 */
public final class VibratorMethodAutoProvider extends AbstractProvider<Vibrator> {

  public static Vibrator getVibrator(InjectorLike injector) {
    return fromContext(injector);
  }
  
  private static Vibrator fromContext(InjectorLike injector) {
    return AndroidModule.provideVibrator(injector.getInstance(Context.class));
  }
  
  /**
   * Constructs a new Lazy on each call, passing the injector under the name provider.
   */
  public static Lazy<Vibrator> getVibratorLazy(InjectorLike provider) {
    return new Lazy_VibratorMethodAutoProvider__android_os_Vibrator__INJECTED_BY_TemplateInjector(provider);
  }
  
  /**
   * Resolves Context through the inherited getInstance; get delegates here.
   */
  public Vibrator provideVibrator() {
    return AndroidModule.provideVibrator(getInstance(Context.class));
  }
  


  public VibratorMethodAutoProvider() {
  }


  @Override
  public Vibrator get() {
    return provideVibrator();
  }

}
