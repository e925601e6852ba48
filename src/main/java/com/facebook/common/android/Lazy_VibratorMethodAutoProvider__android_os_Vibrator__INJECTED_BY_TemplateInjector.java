/*
 * Defers the Vibrator lookup until it is first needed, then caches it in this instance.
 */
package com.facebook.common.android;

import android.os.Vibrator;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.concurrent.GuardedBy;

/**
 * Lazy Vibrator: resolved through VibratorMethodAutoProvider on first get() and kept.
 */
public class Lazy_VibratorMethodAutoProvider__android_os_Vibrator__INJECTED_BY_TemplateInjector implements Lazy<Vibrator> {
  private final InjectorLike mInjector;

  @GuardedBy("this")
  private Vibrator mInstance;

  public Lazy_VibratorMethodAutoProvider__android_os_Vibrator__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.mInjector = injector;
  }

  @Override
  public synchronized Vibrator get() {
    // Runs under the object's lock, so concurrent first calls resolve once; a null result is not
    // cached, and the lookup repeats on the next call.
    if (mInstance == null) {
      mInstance = VibratorMethodAutoProvider.getVibrator(mInjector);
    }
    return mInstance;
  }
}
