package com.facebook.reviews.util.intent;

import com.facebook.fbservice.service.OperationResult;

/**
 * What a screen that opened the review composer hears of the review's posting. Every step does
 * nothing unless a subclass overrides it.
 */
public abstract class ReviewComposerLauncherAndHandler$PostReviewCallbackBase {
  /**
   * The composer returned a review and it is being posted.
   */
  public void onStart() {
  }

  /**
   * The composer closed without a review to post.
   */
  public void onComplete() {
  }

  public void onSuccess(OperationResult result) {
  }

  public void onFailure(Exception exception) {
  }
}
