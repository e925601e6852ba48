/*
 * Drives the inline star rating on a page's reviews list. It resets a rating view and attaches a
 * listener; when the user selects a rating, it opens the new review composer with that rating. Its
 * only state is the composer launcher, so one instance can bind many rating views.
 */
package com.facebook.reviews.controller;

import android.app.Activity;
import android.content.Context;

import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.reviews.intent.ReviewsListComposerLauncherAndHandler;
import com.facebook.reviews.ui.ReviewsInlineRatingView;

import javax.inject.Inject;

public class ReviewsInlineRatingController {
  private final ReviewsListComposerLauncherAndHandler composerLauncherAndHandler;

  private static ReviewsInlineRatingController createInstance(InjectorLike injector) {
    return new ReviewsInlineRatingController(
        ReviewsListComposerLauncherAndHandler.getInstance(injector));
  }

  public static ReviewsInlineRatingController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ReviewsInlineRatingController(
      ReviewsListComposerLauncherAndHandler composerLauncherAndHandler) {
    this.composerLauncherAndHandler = composerLauncherAndHandler;
  }

  /**
   * Clears any earlier rating first so that a reused view starts empty. It then attaches a
   * listener that holds this call's page id, page name and surface.
   */
  public void bindRatingView(final ReviewsInlineRatingView ratingView,
      final String pageId,
      final String pageName,
      final CurationSurface curationSurface) {
    ratingView.setRating(0);
    ratingView.clearRating();
    ratingView.setRatingChangedListener(new ReviewsInlineRatingController$1(
        this, ratingView, pageId, pageName, curationSurface));
  }

  /**
   * The context is cast to Activity, so the rating view must live in an Activity or the cast
   * throws ClassCastException; curationSurface must also be non-null. The mechanism is always
   * inline rating, and 1759 is passed as given.
   */
  final void launchRatingComposer(
      Context context,
      int rating,
      String pageId,
      String pageName,
      CurationSurface curationSurface) {
    composerLauncherAndHandler.launchNewReviewComposer(
        rating,
        pageId,
        pageName,
        1759,
        (Activity) context,
        ComposerSourceType.REVIEWS_LIST,
        curationSurface.toString(),
        CurationMechanism.INLINE_RATING.toString());
  }
}
