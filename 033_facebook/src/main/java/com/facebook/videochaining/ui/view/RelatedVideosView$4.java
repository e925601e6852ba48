/*
 * Completes a SettableFuture from a service operation. On success the FeedUnit stored under the
 * view's resultKey becomes a fetch response through createFetchResponse; a service exception fails
 * the future instead.
 */
package com.facebook.videochaining.ui.view;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.FeedUnit;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Map;

class RelatedVideosView$4 extends OperationResultFutureCallback {
  final SettableFuture future;
  final RelatedVideosView view;

  RelatedVideosView$4(RelatedVideosView relatedVideosView, SettableFuture settableFuture) {
    this.view = relatedVideosView;
    this.future = settableFuture;
  }

  protected void onSuccessfulResult(OperationResult operationResult) {
    FeedUnit feedUnit;
    Map resultMap = operationResult.getResultDataMap();
    // A missing result map yields a null feed unit, which is still passed to createFetchResponse
    // rather than failing the future.
    if (resultMap != null) {
      feedUnit = (FeedUnit) resultMap.get(this.view.resultKey);
    } else {
      feedUnit = null;
    }
    RelatedVideosView$FetchResponse response = RelatedVideosView.createFetchResponse(this.view, feedUnit);
    this.future.set(response);
  }

  protected void onServiceException(ServiceException serviceException) {
    this.future.setException(serviceException);
  }
}
