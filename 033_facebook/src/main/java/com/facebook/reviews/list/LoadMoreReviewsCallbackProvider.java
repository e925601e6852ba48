/*
 * Builds a LoadMoreReviewsCallback for a given section, pairing it with the injector's Toaster
 * instance.
 */
package com.facebook.reviews.list;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.reviews.adapter.ReviewsSection;
import com.facebook.ui.toaster.Toaster;

public class LoadMoreReviewsCallbackProvider extends AbstractAssistedProvider<LoadMoreReviewsCallback> {
   public LoadMoreReviewsCallback create(ReviewsSection section) {
      return (new LoadMoreReviewsCallback(Toaster.getInstance(this), section));
   }
}
