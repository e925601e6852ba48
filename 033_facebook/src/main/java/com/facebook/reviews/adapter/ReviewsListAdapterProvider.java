/*
 * Assisted provider that builds a ReviewsListAdapter for one page. It combines the caller's page
 * id and name with the context, layout inflater, binders and controllers fetched from the
 * injector.
 */
package com.facebook.reviews.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.reviews.binder.ReviewsListOverallRatingBinder;
import com.facebook.reviews.binder.ReviewsSeeMoreViewBinder;
import com.facebook.reviews.controller.ReviewRowViewController;
import com.facebook.reviews.controller.ReviewsInlineRatingController;

public class ReviewsListAdapterProvider extends AbstractAssistedProvider<ReviewsListAdapter> {

  /**
   * Each call constructs a new adapter, and the page id and name are the only arguments the caller
   * supplies.
   */
  public ReviewsListAdapter createAdapter(String pageId, String pageName) {
    return new ReviewsListAdapter(
        pageId,
        pageName,
        getInstance(Context.class),
        LayoutInflaterMethodAutoProvider.getLayoutInflater(this),
        ReviewsListOverallRatingBinder.getInstance(this),
        ReviewsInlineRatingController.getInstance(this),
        ReviewRowViewController.getInstance(this),
        ReviewsSeeMoreViewBinder.getInstance(this));
  }
}
