/*
 * Builds a new UploadOperationHelper on each get, handing it a provider of DefaultPhotoFlowLogger
 * rather than a single logger.
 */
package com.facebook.photos.upload.operation;

import com.facebook.inject.AbstractProvider;
import com.facebook.photos.base.analytics.DefaultPhotoFlowLogger;

public final class UploadOperationHelperAutoProvider extends AbstractProvider<UploadOperationHelper> {
  @Override
  public UploadOperationHelper get() {
    return new UploadOperationHelper(getProvider(DefaultPhotoFlowLogger.class));
  }
}
