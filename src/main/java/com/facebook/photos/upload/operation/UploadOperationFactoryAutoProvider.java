/*
 * Builds an UploadOperationFactory for the injector on each get, taking its clock from the Clock
 * binding.
 */
package com.facebook.photos.upload.operation;

import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;

public final class UploadOperationFactoryAutoProvider extends AbstractProvider<UploadOperationFactory> {
  @Override
  public UploadOperationFactory get() {
    return new UploadOperationFactory(getInstance(Clock.class));
  }
}
