/*
 * Serves the save-core-profile-info operation. It checks the operation type, pulls the list of
 * section save entries out of the request bundle, and runs SaveCoreProfileInfoMethod through a
 * SingleMethodRunner. The reply string is returned as a success result.
 */
package com.facebook.identitygrowth.coreprofileinfo;

import android.os.Bundle;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.ContextScoped;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

/** Handles the 'identitygrowth_save_core_profile_info' operation type.
 * Mutate operation, to update core profile info.
 * The result holds the response string of the save method.
 */
@ContextScoped
public class SaveCoreProfileInfoServiceHandler implements BlueServiceHandler {

  // The operation type handled by this handler
  public static final OperationType operationType =
      new OperationType("identitygrowth_save_core_profile_info");

  /**
   * A provider, so a runner is fetched on each call rather than held from construction.
   */
  private final Provider<SingleMethodRunner> runnerProvider;
  private final SaveCoreProfileInfoMethod method;

  @Inject
  public SaveCoreProfileInfoServiceHandler(SaveCoreProfileInfoMethod saveAllCoreProfileInfoMethod,
      Provider<SingleMethodRunner> runnerProvider) {
    this.method = saveAllCoreProfileInfoMethod;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public OperationResult handleOperation(OperationParams operationParams) throws Exception {
    Bundle bundle = operationParams.getBundle();
    OperationType operationType = operationParams.getType();
    // The local operationType shadows the static field, so the field is named through the class
    // here; any other type is rejected.
    if (!SaveCoreProfileInfoServiceHandler.operationType.equals(operationType)) {
      throw new IllegalArgumentException("Unknown request type");
    }
    return runSaveMethod(bundle, "saveCoreProfileInfoParams");
  }

  private OperationResult runSaveMethod(Bundle bundle, String paramName) throws Exception {

    // A null bundle, or one without a list under this key, fails before any request is built.
    if ((bundle == null) || (bundle.getParcelableArrayList(paramName) == null)) {
      throw new IllegalArgumentException("Unexpected bundle");
    }
    ArrayList<SaveSectionProfileInfoParams> saveSectionProfileInfoParams =
        bundle.getParcelableArrayList(paramName);

    // Failures from the runner or the method propagate out of handleOperation as thrown
    // exceptions, not as failed results.
    String response = runnerProvider.get().run(method, saveSectionProfileInfoParams);
    return OperationResult.forSuccess(response);
  }

}
