/*
 * Assisted factory that builds LikeReviewClickHandler from a caller-supplied listener, resolving
 * the handler's other dependencies through this provider's injector.
 */
package com.facebook.reviews.handler;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ufiservices.UFIService;
import com.facebook.ui.futures.TasksManager;

public class LikeReviewClickHandlerProvider extends AbstractAssistedProvider<LikeReviewClickHandler> {
  /**
   * Creates a new handler on each call, bound to the given listener.
   */
  public LikeReviewClickHandler create(ReviewLikeUpdateListener listener) {
    return new LikeReviewClickHandler(
        listener,
        (TasksManager) TasksManager.getInstance(this),
        (UFIService) UFIService.getInstance(this),
        getInstance(FbErrorReporter.class));
  }
}
