/*
 * Runs as a platform operation that uploads a shared link and returns its id. handleOperation
 * builds the upload parameters from the operation's bundle, puts a single named upload call into a
 * new batch, runs the batch, and reads that call's result back by the same name.
 */
package com.facebook.orca.platform;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.BatchOperation;
import com.facebook.http.protocol.MethodBatcher;
import com.facebook.inject.InjectorLike;
import com.facebook.platform.common.server.AbstractPlatformOperation;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Uploads the link that another app shares in a message, in a batch request: the link under
 * "link" (and the app under "app_id") goes to {@link LinkShareUploadMethod}. The result is the
 * uploaded share's id.
 */
public class LinkShareMessageBatchOperation extends AbstractPlatformOperation {
  public static final OperationType OPERATION_TYPE =
      new OperationType("platform_link_share_upload");

  /**
   * Each handled operation takes its batcher from this provider when it runs.
   */
  private final Provider<MethodBatcher> methodBatcherProvider;
  private final LinkShareUploadMethod uploadMethod;

  public static LinkShareMessageBatchOperation getInstance(InjectorLike injector) {
    return new LinkShareMessageBatchOperation(
        injector.getProvider(MethodBatcher.class),
        injector.getInstance(LinkShareUploadMethod.class));
  }

  @Inject
  public LinkShareMessageBatchOperation(
      Provider<MethodBatcher> methodBatcherProvider, LinkShareUploadMethod uploadMethod) {
    super(OPERATION_TYPE);
    this.methodBatcherProvider = methodBatcherProvider;
    this.uploadMethod = uploadMethod;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    LinkShareUploadMethod$Params link = new LinkShareUploadMethod$Params(
        params.getBundle().getString("link"), params.getBundle().getString("app_id"));
    ApiMethodRunner.Batch batch = methodBatcherProvider.get().newBatch();
    // The name "link" set here is the key getResult uses below; the two must match.
    batch.addOperation(BatchOperation.newBuilder(uploadMethod, link).setName("link").build());
    batch.execute("linkShareMessageBatch", null, null);
    // The result is the id string LinkShareUploadMethod parsed, which is null when the response
    // had no id.
    return OperationResult.forSuccess((String) batch.getResult("link"));
  }
}
