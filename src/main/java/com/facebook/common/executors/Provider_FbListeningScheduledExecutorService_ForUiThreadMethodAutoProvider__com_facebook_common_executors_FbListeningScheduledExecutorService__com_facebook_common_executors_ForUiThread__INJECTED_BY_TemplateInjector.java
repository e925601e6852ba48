/*
 * Hands out the @ForUiThread FbListeningScheduledExecutorService through the injector. It resolves
 * a fresh one on each get, or, when shouldCache is set, resolves it on the first get and returns
 * that one from then on. Nothing is resolved at construction, so creating this object never
 * touches the binding.
 */
package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Provider;

/**
 * Provider and Lazy of the FbListeningScheduledExecutorService that FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider gives. As a Lazy (made with
 * shouldCache true) it resolves once and keeps the instance.
 */
public class Provider_FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider__com_facebook_common_executors_FbListeningScheduledExecutorService__com_facebook_common_executors_ForUiThread__INJECTED_BY_TemplateInjector
    implements Lazy<FbListeningScheduledExecutorService>, Provider<FbListeningScheduledExecutorService> {
  private final InjectorLike mInjector;
  private final boolean mShouldCache;

  /**
   * Written and read only inside synchronized (this), which also makes the first resolved value
   * visible to every thread.
   */
  @GuardedBy("this")
  private FbListeningScheduledExecutorService mInstance;

  public Provider_FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider__com_facebook_common_executors_FbListeningScheduledExecutorService__com_facebook_common_executors_ForUiThread__INJECTED_BY_TemplateInjector(
      InjectorLike injector, boolean shouldCache) {
    this.mInjector = injector;
    this.mShouldCache = shouldCache;
  }

  @Override
  public FbListeningScheduledExecutorService get() {
    if (!mShouldCache) {
      return FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(mInjector);
    }
    synchronized (this) {
      // Null means not yet resolved; a null result would not be kept, so the next call would
      // resolve again.
      if (mInstance == null) {
        mInstance = FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(mInjector);
      }
      return mInstance;
    }
  }
}
