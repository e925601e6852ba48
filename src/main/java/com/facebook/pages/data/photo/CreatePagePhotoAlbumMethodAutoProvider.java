/*
 * Lets the injector supply the album method; getInstance builds a new one each call.
 */
package com.facebook.pages.data.photo;

import com.facebook.inject.AbstractProvider;

public final class CreatePagePhotoAlbumMethodAutoProvider extends AbstractProvider<CreatePagePhotoAlbumMethod> {
  @Override
  public CreatePagePhotoAlbumMethod get() {
    return CreatePagePhotoAlbumMethod.getInstance();
  }
}
