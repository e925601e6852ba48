/*
 * Serves the share queue's operations, of which it knows one: fetching a links preview. It checks
 * the operation type, reads the LinksPreviewParams from the operation's bundle and has the API
 * method runner execute LinksPreviewMethod with them, returning the preview as a successful
 * result.
 */
package com.facebook.share.server;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.share.model.LinksPreview;
import com.facebook.share.protocol.LinksPreviewMethod;
import com.facebook.share.protocol.LinksPreviewParams;

import javax.inject.Inject;

/**
 * Runs the share queue's operation: the links preview of the "linksPreviewParams" in the
 * operation's bundle, whose LinksPreview is the result.
 */
public class ShareServiceHandler implements BlueServiceHandler {
  /**
   * The operation type callers send to request a preview; handleOperation compares against it with
   * equals.
   */
  public static final OperationType FETCH_LINKS_PREVIEW = new OperationType("csh_links_preview");

  private final ApiMethodRunner apiMethodRunner;
  private final LinksPreviewMethod linksPreviewMethod;

  @Inject
  public ShareServiceHandler(
      ApiMethodRunner apiMethodRunner, LinksPreviewMethod linksPreviewMethod) {
    this.apiMethodRunner = apiMethodRunner;
    this.linksPreviewMethod = linksPreviewMethod;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    // Any other operation type is rejected with an IllegalArgumentException naming it.
    if (!FETCH_LINKS_PREVIEW.equals(type)) {
      throw new IllegalArgumentException("Unknown operation type: " + type);
    }
    // The caller must put the params under exactly this key; the runner's result becomes the
    // operation's successful result.
    LinksPreviewParams previewParams = params.getBundle().getParcelable("linksPreviewParams");
    LinksPreview preview = apiMethodRunner.run(linksPreviewMethod, previewParams);
    return OperationResult.forSuccess(preview);
  }
}
