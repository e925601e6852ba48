/*
 * Gives the injector a way to build UploadStagingResourcePhotosOperation; get and create each
 * build a new one through its getInstance, with this provider acting as the injector.
 */
package com.facebook.platform.opengraph.server;

import com.facebook.inject.AbstractProvider;

public final class UploadStagingResourcePhotosOperationAutoProvider
    extends AbstractProvider<UploadStagingResourcePhotosOperation> {
  @Override
  public UploadStagingResourcePhotosOperation get() {
    return create();
  }

  public UploadStagingResourcePhotosOperation create() {
    return UploadStagingResourcePhotosOperation.getInstance(this);
  }
}
