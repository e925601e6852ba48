/*
 * Supplies the FailedUploadRetryPolicy returned by its getInstance, passing this provider as the
 * injector.
 */
package com.facebook.photos.upload.retry;

import com.facebook.inject.AbstractProvider;

public final class FailedUploadRetryPolicyAutoProvider extends AbstractProvider<FailedUploadRetryPolicy> {
  @Override
  public FailedUploadRetryPolicy get() {
    return FailedUploadRetryPolicy.getInstance(this);
  }
}
