/*
 * Supplies the injector with a PhotosServiceHandler, building a new one on each get().
 */
package com.facebook.photos.data.service;

import com.facebook.inject.AbstractProvider;

public final class PhotosServiceHandlerAutoProvider extends AbstractProvider<PhotosServiceHandler> {
  @Override
  public PhotosServiceHandler get() {
    return PhotosServiceHandler.getInstance(this);
  }
}
