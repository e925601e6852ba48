/*
 * Supplies the WindowManager that AndroidModule derives from a Context, with nothing cached.
 * Callers use the static getter, get, or a Lazy wrapper built around an injector.
 */
package com.facebook.common.android;

import android.content.Context;
import android.view.WindowManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/**
 * Providers methods from AndroidModule
 */
public final class WindowManagerMethodAutoProvider extends AbstractProvider<WindowManager> {

  /**
   * Each call reaches AndroidModule again; no lock or scope is entered, and the injector must be
   * non-null.
   */
  public static WindowManager getWindowManager(InjectorLike injector) {
    return fromContext(injector);
  }
  
  private static WindowManager fromContext(InjectorLike injector) {
    return AndroidModule.provideWindowManager(injector.getInstance(Context.class));
  }
  
  /**
   * Returns a new Lazy object on every call.
   */
  public static Lazy<WindowManager> getWindowManagerLazy(InjectorLike provider) {
    return new Lazy_WindowManagerMethodAutoProvider__android_view_WindowManager__INJECTED_BY_TemplateInjector(provider);
  }
  
  public WindowManager provideWindowManager() {
    return AndroidModule.provideWindowManager(getInstance(Context.class));
  }
  


  public WindowManagerMethodAutoProvider() {
  }


  @Override
  public WindowManager get() {
    return provideWindowManager();
  }

}
