/*
 * Creates a new SingleByteArrayPoolParamProvider on every get(), fetching the WindowManager from
 * the injector, so the display is measured again each time.
 */
package com.facebook.imagepipeline.module;

import android.view.WindowManager;

import com.facebook.inject.AbstractProvider;

public final class SingleByteArrayPoolParamProviderAutoProvider extends AbstractProvider<SingleByteArrayPoolParamProvider> {
  @Override
  public SingleByteArrayPoolParamProvider get() {
    return createProvider();
  }

  public SingleByteArrayPoolParamProvider createProvider() {
    return new SingleByteArrayPoolParamProvider(getInstance(WindowManager.class));
  }
}
