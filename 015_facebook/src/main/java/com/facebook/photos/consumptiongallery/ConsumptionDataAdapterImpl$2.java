/*
 * Delivers a feedback fetch result to the adapter's listener and picks the callback by fetch type.
 * The simple type reports viewer-like state and counts, while the attribution type also reports
 * owner name and privacy icon URI. Failures are always soft-reported, and the listener hears of
 * them only if one is set.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.api.ufiservices.common.FetchSingleMediaParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLMedia;
import com.google.common.util.concurrent.FutureCallback;

class ConsumptionDataAdapterImpl$2 implements FutureCallback<OperationResult> {
  final FetchSingleMediaParams.FetchType fetchType;
  final long photoId;
  final ConsumptionDataAdapterImpl adapter;

  ConsumptionDataAdapterImpl$2(ConsumptionDataAdapterImpl adapter, FetchSingleMediaParams.FetchType fetchType, long photoId) {
    this.adapter = adapter;
    this.fetchType = fetchType;
    this.photoId = photoId;
  }

  @Override
  public void onSuccess(OperationResult result) {
    // A result arriving after clearListener is dropped.
    if (adapter.listener == null) {
      return;
    }
    GraphQLMedia media = (GraphQLMedia)((GraphQLResult)result.getResultData()).getData();
    GraphQLFeedback feedback = media.getFeedback();
    // Any type other than SIMPLE takes the attribution path and needs an owner and a privacy scope
    // in the response.
    if (this.fetchType == FetchSingleMediaParams.FetchType.SIMPLE) {
      adapter.listener.onFeedbackLoaded(this.photoId, feedback.getDoesViewerLike(), feedback.getLikeCount(), feedback.getCommentCount());
      return;
    }
    adapter.listener.onFeedbackLoadedWithOwner(this.photoId, feedback.getDoesViewerLike(), feedback.getLikeCount(), feedback.getCommentCount(), media.getOwner().getName(), media.getPrivacyScope().getIconImage().getUriString());
  }

  @Override
  public void onFailure(Throwable throwable) {
    adapter.errorReporter.softReport("ConsumptionDataAdapterImpl: fetchMedia failed", "Failed to fetch limited photo feedback", throwable);
    if (adapter.listener == null) {
      return;
    }
    adapter.listener.onFeedbackFailed(this.photoId);
  }
}
