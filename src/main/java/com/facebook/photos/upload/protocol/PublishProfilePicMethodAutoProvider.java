/*
 * Supplies the injector with a new PublishProfilePicMethod on every get call, built with no
 * arguments.
 */
package com.facebook.photos.upload.protocol;

import com.facebook.inject.AbstractProvider;

public final class PublishProfilePicMethodAutoProvider extends AbstractProvider<PublishProfilePicMethod> {
  @Override
  public PublishProfilePicMethod get() {
    return new PublishProfilePicMethod();
  }
}
