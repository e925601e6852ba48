/*
 * Runs as a platform operation that both publishes a shared Open Graph action and fetches its
 * robotext. handleOperation reads one params object from the bundle, adds two named calls that use
 * it to a single new batch, executes the batch, and copies each named result into the result
 * bundle.
 */
package com.facebook.orca.platform;

import android.os.Bundle;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.BatchOperation;
import com.facebook.http.protocol.MethodBatcher;
import com.facebook.inject.InjectorLike;
import com.facebook.platform.common.server.AbstractPlatformOperation;
import com.facebook.platform.opengraph.model.OpenGraphActionRobotext;
import com.facebook.platform.opengraph.server.GetRobotextPreviewMethod;
import com.facebook.platform.opengraph.server.PublishOpenGraphActionMethod;
import com.facebook.platform.opengraph.server.PublishOpenGraphActionMethod$Params;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Uploads the Open Graph action that another app shares in a message, in one batch request: the
 * action is published and its robotext read. The bundle holds the action as
 * {@link PublishOpenGraphActionMethod$Params#fromBundle} reads it; the result is a Bundle with
 * the published action's id ("og_action_id") and its robotext ("robotext").
 */
public class OpenGraphMessageBatchOperation extends AbstractPlatformOperation {
  public static final OperationType OPERATION_TYPE =
      new OperationType("platform_open_graph_share_upload");

  /**
   * Each handled operation takes a new batcher from this provider.
   */
  private final Provider<MethodBatcher> methodBatcherProvider;
  private final PublishOpenGraphActionMethod publishMethod;
  private final GetRobotextPreviewMethod robotextMethod;

  public static OpenGraphMessageBatchOperation getInstance(InjectorLike injector) {
    return new OpenGraphMessageBatchOperation(
        injector.getProvider(MethodBatcher.class),
        injector.getInstance(PublishOpenGraphActionMethod.class),
        injector.getInstance(GetRobotextPreviewMethod.class));
  }

  @Inject
  public OpenGraphMessageBatchOperation(
      Provider<MethodBatcher> methodBatcherProvider,
      PublishOpenGraphActionMethod publishMethod,
      GetRobotextPreviewMethod robotextMethod) {
    super(OPERATION_TYPE);
    this.methodBatcherProvider = methodBatcherProvider;
    this.publishMethod = publishMethod;
    this.robotextMethod = robotextMethod;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    PublishOpenGraphActionMethod$Params action =
        PublishOpenGraphActionMethod$Params.fromBundle(params.getBundle());
    ApiMethodRunner.Batch batch = methodBatcherProvider.get().newBatch();
    // The names "robotext" and "publish" are the keys the results are read back by below, so each
    // must match its getResult call.
    batch.addOperation(
        BatchOperation.newBuilder(robotextMethod, action).setName("robotext").build());
    batch.addOperation(
        BatchOperation.newBuilder(publishMethod, action).setName("publish").build());
    // The results are read only after execute, once the batch has run.
    batch.execute("openGraphMessageBatch", null, null);

    Bundle result = new Bundle();
    // The casts assume each method's result type: the publish call's as a String id, the robotext
    // call's as an OpenGraphActionRobotext, stored in the bundle as a Parcelable.
    result.putString("og_action_id", (String) batch.getResult("publish"));
    result.putParcelable("robotext", (OpenGraphActionRobotext) batch.getResult("robotext"));
    return OperationResult.forSuccess(result);
  }
}
