/*
 * Serves the page review queue. handleOperation reads the operation's type and, for
 * DELETE_PAGE_REVIEW, takes the DeletePageReviewParams out of the operation's bundle and runs
 * DeletePageReviewMethod through the injected SingleMethodRunner, then returns a bare success
 * result. Any other type is rejected with an IllegalArgumentException.
 */
package com.facebook.common.pagesprotocol;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;

import javax.inject.Inject;

/**
 * Runs the operations of the page reviews queue (PagesReviewMethodsQueue) against the server.
 */
public class PagesReviewServiceHandler implements BlueServiceHandler {
  /** Deletes the viewer's review of a page; takes a DeletePageReviewParams under PARAM_DELETE_REVIEW. */
  public static final OperationType DELETE_PAGE_REVIEW = new OperationType("delete_page_review");

  /**
   * The caller must store the DeletePageReviewParams under this bundle key, because
   * handleOperation reads the parcelable back by the same key.
   */
  public static final String PARAM_DELETE_REVIEW = "deleteReviewParams";

  private final SingleMethodRunner singleMethodRunner;
  private final DeletePageReviewMethod deletePageReviewMethod;

  @Inject
  public PagesReviewServiceHandler(
      SingleMethodRunner singleMethodRunner, DeletePageReviewMethod deletePageReviewMethod) {
    this.singleMethodRunner = singleMethodRunner;
    this.deletePageReviewMethod = deletePageReviewMethod;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    if (DELETE_PAGE_REVIEW.equals(type)) {
      DeletePageReviewParams deleteParams = params.getBundle().getParcelable(PARAM_DELETE_REVIEW);
      singleMethodRunner.run(deletePageReviewMethod, deleteParams);
      return OperationResult.forSuccess();
    }
    // Any type without its own branch ends here, so a new operation registered on this queue also
    // needs a branch above.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }
}
