/*
 * Supplies the InputMethodManager that AndroidModule derives from the injector's Context, with no
 * caching: the static getInputMethodManager and the instance get both ask AndroidModule again on
 * every call.
 */
package com.facebook.common.android;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Providers methods from AndroidModule
 */
public final class InputMethodManagerMethodAutoProvider extends AbstractProvider<InputMethodManager> {

  /**
   * Unlike the cached getters in this package, takes no lock and enters no scope, and needs a
   * non-null injector.
   */
  public static InputMethodManager getInputMethodManager(InjectorLike injector) {
    return fromContext(injector);
  }
  
  private static InputMethodManager fromContext(InjectorLike injector) {
    return AndroidModule.provideInputMethodManager(injector.getInstance(Context.class));
  }
  
  public InputMethodManager provideInputMethodManager() {
    return AndroidModule.provideInputMethodManager(getInstance(Context.class));
  }
  


  public InputMethodManagerMethodAutoProvider() {
  }


  @Override
  public InputMethodManager get() {
    return provideInputMethodManager();
  }

}
