/*
 * Handles the result of a "load more reviews" request for one reviews section: a loaded page goes
 * to the section through addPage, and a failure shows an error toast. Both paths then call
 * stopLoading on the section's footer, which ends the loading state that the footer click handler
 * started.
 */
package com.facebook.reviews.list;

import com.facebook.R;
import com.facebook.inject.Assisted;
import com.facebook.reviews.adapter.ReviewsSection;
import com.facebook.reviews.loader.ReviewsListLoader;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageReviews;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;

import javax.inject.Inject;

public class LoadMoreReviewsCallback implements ReviewsListLoader.LoadMoreReviewsCallback {
   private final Toaster toaster;
   private final ReviewsSection section;

   @Inject
   public LoadMoreReviewsCallback(Toaster toaster, @Assisted ReviewsSection section) {
      this.toaster = toaster;
      this.section = section;
   }

   @Override
   public void onReviewsLoaded(PageReviewsFragmentsInterfaces$PageReviews reviews) {
      // The section is the one bound in the constructor, so each load request needs its own
      // callback instance.
      this.section.addPage(reviews);
      this.section.getFooter().stopLoading();
   }

   @Override
   public void onReviewsLoadFailed(Throwable error) {
      // The already loaded reviews are left untouched, so the user can tap the footer again to
      // retry.
      this.toaster.show((new ToastBuilder(R.string.error_message_load_more_reviews)));
      this.section.getFooter().stopLoading();
   }
}
