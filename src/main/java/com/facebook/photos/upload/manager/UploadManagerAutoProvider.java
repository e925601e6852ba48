package com.facebook.photos.upload.manager;

import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.AbstractProvider;

public final class UploadManagerAutoProvider extends AbstractProvider<UploadManager> {
  @Override
  public UploadManager get() {
    return new UploadManager(DefaultBlueServiceOperationFactory.getInstance(this));
  }
}
