/*
 * Supplies the background Handler. getInstance reads its @ForNonUiThread binding, and get has
 * ExecutorsModule build it on the @ForNonUiThread Looper, which in turn comes from the injected
 * HandlerThread.
 */
package com.facebook.common.executors;

import android.os.Handler;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The Handler bound with @ForNonUiThread, as ExecutorsModule provides it.
 */
public final class Handler_ForNonUiThreadMethodAutoProvider extends AbstractProvider<Handler> {
  public static Handler getInstance(InjectorLike injector) {
    return injector.getInstanceWithAnnotation(Handler.class, ForNonUiThread.class);
  }

  @Override
  public Handler get() {
    return ExecutorsModule.provideNonUiHandler(Looper_ForNonUiThreadMethodAutoProvider.getInstance(this));
  }
}
