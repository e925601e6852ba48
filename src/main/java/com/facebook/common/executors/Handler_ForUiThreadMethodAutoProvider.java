/*
 * Supplies the UI Handler. getInstance reads its @ForUiThread binding, and get has ExecutorsModule
 * build it on the UI Looper taken straight from the module, not through an injector lookup.
 */
package com.facebook.common.executors;

import android.os.Handler;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The Handler bound with @ForUiThread, as ExecutorsModule provides it.
 */
public final class Handler_ForUiThreadMethodAutoProvider extends AbstractProvider<Handler> {
  public static Handler getInstance(InjectorLike injector) {
    return injector.getInstanceWithAnnotation(Handler.class, ForUiThread.class);
  }

  @Override
  public Handler get() {
    return ExecutorsModule.provideUiHandler(ExecutorsModule.provideUiLooper());
  }
}
