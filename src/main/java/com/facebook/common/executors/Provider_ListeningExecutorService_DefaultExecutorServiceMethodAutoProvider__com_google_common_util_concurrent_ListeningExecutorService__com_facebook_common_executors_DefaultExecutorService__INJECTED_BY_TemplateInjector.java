/*
 * Hands out the @DefaultExecutorService ListeningExecutorService through the injector. It resolves
 * a fresh one on each get, or, when shouldCache is set, resolves it on the first get and returns
 * that one from then on. Nothing is resolved at construction, so creating this object never
 * touches the binding.
 */
package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Provider;

/**
 * Provider and Lazy of the ListeningExecutorService that ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider gives. As a Lazy (made with
 * shouldCache true) it resolves once and keeps the instance.
 */
public class Provider_ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider__com_google_common_util_concurrent_ListeningExecutorService__com_facebook_common_executors_DefaultExecutorService__INJECTED_BY_TemplateInjector
    implements Lazy<ListeningExecutorService>, Provider<ListeningExecutorService> {
  private final InjectorLike mInjector;
  private final boolean mShouldCache;

  /**
   * Written and read only inside synchronized (this), which also makes the first resolved value
   * visible to every thread.
   */
  @GuardedBy("this")
  private ListeningExecutorService mInstance;

  public Provider_ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider__com_google_common_util_concurrent_ListeningExecutorService__com_facebook_common_executors_DefaultExecutorService__INJECTED_BY_TemplateInjector(
      InjectorLike injector, boolean shouldCache) {
    this.mInjector = injector;
    this.mShouldCache = shouldCache;
  }

  @Override
  public ListeningExecutorService get() {
    if (!mShouldCache) {
      return ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(mInjector);
    }
    synchronized (this) {
      // Null means not yet resolved; a null result would not be kept, so the next call would
      // resolve again.
      if (mInstance == null) {
        mInstance = ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(mInjector);
      }
      return mInstance;
    }
  }
}
