package com.facebook.photos.upload.operation;

import com.facebook.photos.base.analytics.DefaultPhotoFlowLogger;
import com.facebook.photos.base.analytics.PhotoFlowLogger;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Per-upload helpers of the upload screens: the flow logger of each upload, kept by the upload's
 * id so that all events of one upload go through one logger.
 */
public class UploadOperationHelper {
  private final Provider<DefaultPhotoFlowLogger> photoFlowLoggerProvider;
  private final Map<String, PhotoFlowLogger> loggersById = Maps.newHashMap();

  @Inject
  public UploadOperationHelper(Provider<DefaultPhotoFlowLogger> photoFlowLoggerProvider) {
    this.photoFlowLoggerProvider = photoFlowLoggerProvider;
  }

  public synchronized PhotoFlowLogger getLogger(UploadOperation operation) {
    PhotoFlowLogger logger = loggersById.get(operation.getId());
    if (logger == null) {
      logger = photoFlowLoggerProvider.get();
      loggersById.put(operation.getId(), logger);
    }
    return logger;
  }
}
