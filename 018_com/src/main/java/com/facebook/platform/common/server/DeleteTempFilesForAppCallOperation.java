/*
 * Platform operation that deletes the temp files tied to one app call: it reads the call id from
 * the request bundle and hands it to the temp file manager.
 */
package com.facebook.platform.common.server;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.InjectorLike;
import com.facebook.platform.common.util.PlatformTempFileManager;

import javax.inject.Inject;

public class DeleteTempFilesForAppCallOperation extends AbstractPlatformOperation {
  public static final OperationType deleteTempFilesType =
    new OperationType("platform_delete_temp_files");

  private final PlatformTempFileManager tempFileManager;

  private static DeleteTempFilesForAppCallOperation createInstance(InjectorLike injector) {
    return new DeleteTempFilesForAppCallOperation(
        PlatformTempFileManager.getInstance(injector));
  }

  /**
   * Builds a fresh instance on every call; nothing is cached here.
   */
  public static DeleteTempFilesForAppCallOperation getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public DeleteTempFilesForAppCallOperation(PlatformTempFileManager tempFileManager) {
    super(deleteTempFilesType);
    this.tempFileManager = tempFileManager;
  }


  @Override
  public OperationResult handleOperation(OperationParams params) {
    // Bundle.getString returns null when the key is absent, so a request without it passes null on
    // to the manager.
    String callId = params.getBundle().getString("platform_delete_temp_files_params");
    tempFileManager.deletePlatformTempFile(callId);
    // Success is reported once the delete call returns; an exception thrown by it propagates
    // instead.
    return OperationResult.forSuccess();
  }
}
