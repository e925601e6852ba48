/*
 * Builds a new ConsumptionPhotoSourceFactory on every get(), so callers don't share one factory.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.annotation.IsPhotoTagDeleteEnabled;
import com.facebook.photos.data.photoset.SetFetcher;

import java.util.concurrent.Executor;

public final class ConsumptionPhotoSourceFactoryAutoProvider extends AbstractProvider<ConsumptionPhotoSourceFactory> {
  @Override
  public ConsumptionPhotoSourceFactory get() {
    return createFactory();
  }

  public ConsumptionPhotoSourceFactory createFactory()
  {
    // The cache and data adapter go in as providers, not instances, so the factory can fetch fresh
    // ones for each source it creates; arguments are positional, in the constructor's order.
    return new ConsumptionPhotoSourceFactory(     getProvider(ConsumptionPhotoCache.class), getProvider(ConsumptionDataAdapter.class), getInstanceWithAnnotation(Executor.class, ForUiThread.class), getInstance(SetFetcher.class), getInstanceWithAnnotation(TriState.class, IsPhotoTagDeleteEnabled.class), getInstance(FbErrorReporter.class) );
  }
}
