package com.facebook.resources.impl;

import com.facebook.inject.InjectorLike;
import com.facebook.resources.impl.prefs.DownloadedStringsSharedPreferences;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The loading of the strings downloaded for the app's language, which screens wait on before they
 * show text. With downloaded strings off (the default) there is nothing to load and the app's own
 * string resources are used. This build holds no reader of downloaded string packs, so with them
 * on each loading attempt fails, and the waiting screen offers to retry.
 */
@Singleton
public class StringResourcesDelegate {
  private static StringResourcesDelegate instance;

  private final DownloadedStringsSharedPreferences preferences;
  @Nullable private ListenableFuture<Void> loadingFuture;

  public static synchronized StringResourcesDelegate getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new StringResourcesDelegate(
          DownloadedStringsSharedPreferences.getInstance(injector));
    }
    return instance;
  }

  @Inject
  public StringResourcesDelegate(DownloadedStringsSharedPreferences preferences) {
    this.preferences = preferences;
  }

  /** The current loading attempt, started if none has been. */
  @Nullable
  public synchronized ListenableFuture<Void> getLoadingFuture() {
    if (loadingFuture == null) {
      loadingFuture = startLoading();
    }
    return loadingFuture;
  }

  /** Drops a finished or failed attempt and starts another. */
  public synchronized void restartLoading() {
    loadingFuture = startLoading();
  }

  private ListenableFuture<Void> startLoading() {
    if (!preferences.isEnabled()) {
      return Futures.immediateFuture(null);
    }
    return Futures.immediateFailedFuture(
        new IllegalStateException("No downloaded strings can be read in this build"));
  }
}
