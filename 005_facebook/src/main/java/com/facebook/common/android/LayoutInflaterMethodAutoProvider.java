/*
 * Supplies the LayoutInflater that AndroidModule derives from a Context. The static getter takes
 * an injector, while get uses the provider's own Context lookup, and neither keeps the result.
 */
package com.facebook.common.android;

import android.content.Context;
import android.view.LayoutInflater;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Providers methods from AndroidModule
 */
public final class LayoutInflaterMethodAutoProvider extends AbstractProvider<LayoutInflater> {

  /**
   * No lock or scope is entered here; a null injector fails on the Context lookup.
   */
  public static LayoutInflater getLayoutInflater(InjectorLike injector) {
    return fromContext(injector);
  }
  
  private static LayoutInflater fromContext(InjectorLike injector) {
    return AndroidModule.provideLayoutInflater(injector.getInstance(Context.class));
  }
  
  public LayoutInflater provideLayoutInflater() {
    return AndroidModule.provideLayoutInflater(getInstance(Context.class));
  }
  


  public LayoutInflaterMethodAutoProvider() {
  }


  @Override
  public LayoutInflater get() {
    return provideLayoutInflater();
  }

}
