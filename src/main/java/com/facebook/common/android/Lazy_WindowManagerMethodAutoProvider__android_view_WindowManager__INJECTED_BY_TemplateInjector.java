/*
 * Holds an injector and resolves the WindowManager through WindowManagerMethodAutoProvider only on
 * the first get(), reusing it afterwards.
 */
package com.facebook.common.android;

import android.view.WindowManager;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.concurrent.GuardedBy;

/**
 * Lazy WindowManager: resolved through WindowManagerMethodAutoProvider on first get() and kept.
 */
public class Lazy_WindowManagerMethodAutoProvider__android_view_WindowManager__INJECTED_BY_TemplateInjector implements Lazy<WindowManager> {
  private final InjectorLike mInjector;

  /**
   * Written and read only inside the synchronized get().
   */
  @GuardedBy("this")
  private WindowManager mInstance;

  public Lazy_WindowManagerMethodAutoProvider__android_view_WindowManager__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.mInjector = injector;
  }

  @Override
  public synchronized WindowManager get() {
    // Runs once, provided the result is non-null; a null result leaves the field empty, so the
    // next get() asks again.
    if (mInstance == null) {
      mInstance = WindowManagerMethodAutoProvider.getWindowManager(mInjector);
    }
    return mInstance;
  }
}
