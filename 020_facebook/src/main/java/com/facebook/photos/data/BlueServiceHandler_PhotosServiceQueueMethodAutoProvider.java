/*
 * Supplies the photos service queue handler by passing the memory cache filter and the photos
 * service handler, both resolved through this provider, to the data module's factory.
 */
package com.facebook.photos.data;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.data.service.PhotosServiceHandler;
import com.facebook.photos.data.service.PhotosServiceMemoryCacheFilter;

public final class BlueServiceHandler_PhotosServiceQueueMethodAutoProvider extends AbstractProvider<BlueServiceHandler> {
  @Override
  public BlueServiceHandler get() {
    return provideQueueHandler();
  }

  public BlueServiceHandler provideQueueHandler() {
    // The provider has no fields, so each get call runs the module factory again.
    return PhotosDataModule.providePhotosServiceQueue(PhotosServiceMemoryCacheFilter.getInstance(this), getInstance(PhotosServiceHandler.class));
  }
}
