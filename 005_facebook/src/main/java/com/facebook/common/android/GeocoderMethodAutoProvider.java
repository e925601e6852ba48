/*
 * Supplies a Geocoder built by AndroidModule from the injector's Context, in two ways. The static
 * getGeocoder caches the first value in a class-wide field, building it under the class lock and
 * inside the singleton scope. get, used when this object serves as a provider, goes through
 * provideGeocoder and asks AndroidModule again each time without touching that cache.
 */
package com.facebook.common.android;

import android.content.Context;
import android.location.Geocoder;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

/**
 * Providers methods from AndroidModule
 */
public final class GeocoderMethodAutoProvider extends AbstractProvider<Geocoder> {

  /**
   * Returns the cached Geocoder. A null injector with an empty cache yields null, and once the
   * cache is filled the injector passed in is ignored.
   */
  public static Geocoder getGeocoder(@Nullable InjectorLike injector) {
    
      synchronized (GeocoderMethodAutoProvider.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte state = scopeSet.getScope();
            try {
              SingletonScope scope = injector.getInstance(SingletonScope.class);
              InjectorThreadStack stack = scope.enterScope();
              try {
                instance = fromContext(injector.getInjector());
              } finally {
                scope.exitScope(stack);
              }
            } finally {
              scopeSet.exitScope(state);
            }
          }
        }
      }
    
    return instance;
  }
  
  private static Geocoder fromContext(InjectorLike injector) {
    return AndroidModule.provideGeocoder(injector.getInstance(Context.class));
  }
  
  public Geocoder provideGeocoder() {
    return AndroidModule.provideGeocoder(getInstance(Context.class));
  }
  

  private static Geocoder instance;

  public GeocoderMethodAutoProvider() {
  }


  @Override
  public Geocoder get() {
    return provideGeocoder();
  }

}
