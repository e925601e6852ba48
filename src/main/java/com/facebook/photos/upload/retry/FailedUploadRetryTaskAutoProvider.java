/*
 * Supplies the single shared FailedUploadRetryTask from getInstance, built on first call with this
 * provider.
 */
package com.facebook.photos.upload.retry;

import com.facebook.inject.AbstractProvider;

public final class FailedUploadRetryTaskAutoProvider extends AbstractProvider<FailedUploadRetryTask> {
  @Override
  public FailedUploadRetryTask get() {
    return FailedUploadRetryTask.getInstance(this);
  }
}
