package com.facebook.common.executors;

import android.os.Handler;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The Handler bound with @ForNonUiThread, as ExecutorsModule provides it.
 */
public final class Handler_ForNonUiThreadMethodAutoProvider extends AbstractProvider<Handler> {
  public static Handler getInstance(InjectorLike injector) {
    return injector.getInstance(Handler.class, ForNonUiThread.class);
  }

  @Override
  public Handler get() {
    return getInstance(Handler.class, ForNonUiThread.class);
  }
}
