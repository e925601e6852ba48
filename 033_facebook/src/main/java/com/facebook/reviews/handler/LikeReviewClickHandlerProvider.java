/*
 * Builds a LikeReviewClickHandler from the caller's listener, with the task manager, UFI service
 * and error reporter taken from this provider's injector; each create call returns a new handler.
 */
package com.facebook.reviews.handler;

import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ufiservices.UFIService;
import com.facebook.ui.futures.TasksManager;

public class LikeReviewClickHandlerProvider extends AbstractAssistedProvider<LikeReviewClickHandler> {
    public LikeReviewClickHandler create(LikeReviewClickHandler$ReviewLikeUpdateListener reviewLikeUpdateListener) {
        return new LikeReviewClickHandler(reviewLikeUpdateListener, TasksManager.getInstance(this), UFIService.getInstance(this), FbErrorReporterImpl.getInstance(this));
    }
}
