/*
 * Builds a new RemoteDrawableLoader on each get call, pulling its five constructor dependencies
 * from the injector. The executor is the binding qualified with ForUiThread, and the arguments are
 * positional, so their order must follow the constructor's parameters.
 */
package com.facebook.widget.images;

import com.facebook.common.executors.ForUiThread;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.fetch.FetchImageCoordinator;
import com.facebook.ui.images.fetch.UrlImageFetcher;

import java.util.concurrent.Executor;

public final class RemoteDrawableLoaderAutoProvider extends AbstractProvider<RemoteDrawableLoader> {
  @Override
  public RemoteDrawableLoader get() {
    return createRemoteDrawableLoader();
  }

  public RemoteDrawableLoader createRemoteDrawableLoader() {
    return new RemoteDrawableLoader(getInstance(FetchImageCoordinator.class), getInstance(UrlImageFetcher.class), getInstanceWithAnnotation(Executor.class, ForUiThread.class), getInstance(AutoFadeDrawableProvider.class), getInstance(DrawableFetchProvider.class));
  }
}
