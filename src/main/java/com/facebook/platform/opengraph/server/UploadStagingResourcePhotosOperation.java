/*
 * Runs as a platform operation that uploads local photo files one at a time and returns where each
 * one was staged. handleOperation reads the path list from the operation's bundle and fetches one
 * SingleMethodRunner from the provider. For each path it runs UploadStagingResourcePhotoMethod on
 * a File made from that path and collects the URIs in a result Bundle keyed by path. The runner
 * provider and the method object are the only state, and both are set once at construction.
 */
package com.facebook.platform.opengraph.server;

import android.os.Bundle;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.InjectorLike;
import com.facebook.platform.common.server.AbstractPlatformOperation;
import com.facebook.platform.server.protocol.UploadStagingResourcePhotoMethod;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Uploads each photo file that the bundle names under "photo_paths" as a staging resource, one
 * UploadStagingResourcePhotoMethod call each. The result is a Bundle from each path to the URI of
 * its staging resource.
 */
public class UploadStagingResourcePhotosOperation extends AbstractPlatformOperation {
  /**
   * Identifies this operation; callers start it by this type.
   */
  public static final OperationType OPERATION_TYPE =
      new OperationType("platform_upload_staging_resource_photos");

  /**
   * A Provider, so a runner is fetched only when an operation runs, once per handleOperation call.
   */
  private final Provider<SingleMethodRunner> singleMethodRunnerProvider;
  private final UploadStagingResourcePhotoMethod uploadMethod;

  public static UploadStagingResourcePhotosOperation getInstance(InjectorLike injector) {
    return new UploadStagingResourcePhotosOperation(
        injector.getProvider(SingleMethodRunner.class),
        injector.getInstance(UploadStagingResourcePhotoMethod.class));
  }

  @Inject
  public UploadStagingResourcePhotosOperation(
      Provider<SingleMethodRunner> singleMethodRunnerProvider,
      UploadStagingResourcePhotoMethod uploadMethod) {
    super(OPERATION_TYPE);
    this.singleMethodRunnerProvider = singleMethodRunnerProvider;
    this.uploadMethod = uploadMethod;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    ArrayList<String> paths = params.getBundle().getStringArrayList("photo_paths");
    Bundle stagingUris = new Bundle();
    // A missing list gives a successful, empty result, and nothing is uploaded.
    if (paths != null) {
      SingleMethodRunner runner = singleMethodRunnerProvider.get();
      // Uploads run in list order, one after another; an exception from any run leaves
      // handleOperation with no result. A path listed twice is uploaded twice, and its key keeps
      // the later URI.
      for (String path : paths) {
        stagingUris.putString(path, runner.run(uploadMethod, new File(path)));
      }
    }
    return OperationResult.forSuccess(stagingUris);
  }
}
