/*
 * Supplies the background Looper. getInstance reads its @ForNonUiThread binding, and get has
 * ExecutorsModule take it from the HandlerThread that the injector provides, resolved through this
 * provider.
 */
package com.facebook.common.executors;

import android.os.Looper;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The Looper bound with @ForNonUiThread, as ExecutorsModule provides it.
 */
public final class Looper_ForNonUiThreadMethodAutoProvider extends AbstractProvider<Looper> {
  public static Looper getInstance(InjectorLike injector) {
    return injector.getInstanceWithAnnotation(Looper.class, ForNonUiThread.class);
  }

  @Override
  public Looper get() {
    return ExecutorsModule.provideNonUiLooper(HandlerThreadMethodAutoProvider.getInstance(this));
  }
}
