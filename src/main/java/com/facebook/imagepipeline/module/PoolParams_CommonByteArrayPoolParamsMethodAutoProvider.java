/*
 * Supplies common byte array pool params, which each get builds anew through
 * CommonByteArrayPoolParamsProvider. getProvider returns a new instance of this provider and
 * ignores the injector.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.common.PoolParams;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Provides the CommonByteArrayPoolParams-qualified PoolParams: new params from {@link CommonByteArrayPoolParamsProvider} on each call.
 */
public final class PoolParams_CommonByteArrayPoolParamsMethodAutoProvider extends AbstractProvider<PoolParams> {

  @Override
  public PoolParams get() {
    return createPoolParams();
  }

  /**
   * Package-private, so code in the same package can build the params without a provider instance.
   */
  static PoolParams createPoolParams() {
    return new CommonByteArrayPoolParamsProvider().createPoolParams();
  }

  public static Provider<PoolParams> getProvider(InjectorLike injector) {
    return new PoolParams_CommonByteArrayPoolParamsMethodAutoProvider();
  }
}
