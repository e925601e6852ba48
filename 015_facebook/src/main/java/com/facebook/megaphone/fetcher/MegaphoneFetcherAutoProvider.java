/*
 * Builds a MegaphoneFetcher around a provider of BlueServiceOperationFactory, so it gets a source
 * of factories rather than a single factory.
 */
package com.facebook.megaphone.fetcher;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractProvider;

public final class MegaphoneFetcherAutoProvider extends AbstractProvider<MegaphoneFetcher> {
  @Override
  public MegaphoneFetcher get() {
    return new MegaphoneFetcher (getProvider(BlueServiceOperationFactory.class));
  }
}
