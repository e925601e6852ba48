package com.facebook.common.android;

import android.content.res.Resources;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Provider;

/**
 * Provider and Lazy of the Resources that ResourcesMethodAutoProvider gives. As a Lazy (made with
 * shouldCache true) it resolves once and keeps the instance.
 */
public class Provider_ResourcesMethodAutoProvider__android_content_res_Resources__INJECTED_BY_TemplateInjector
    implements Lazy<Resources>, Provider<Resources> {
  private final InjectorLike mInjector;
  private final boolean mShouldCache;

  @GuardedBy("this")
  private Resources mInstance;

  public Provider_ResourcesMethodAutoProvider__android_content_res_Resources__INJECTED_BY_TemplateInjector(
      InjectorLike injector, boolean shouldCache) {
    this.mInjector = injector;
    this.mShouldCache = shouldCache;
  }

  @Override
  public Resources get() {
    if (!mShouldCache) {
      return ResourcesMethodAutoProvider.getInstance(mInjector);
    }
    synchronized (this) {
      if (mInstance == null) {
        mInstance = ResourcesMethodAutoProvider.getInstance(mInjector);
      }
      return mInstance;
    }
  }
}
