/*
 * Binds a review row from whichever review interfaces the object implements at runtime: the writer
 * always, rating and text only with basic fields, and the feedback line only with feedback. Each
 * setter is called on every bind, with a reset value when a part is absent, so a recycled row
 * keeps nothing from the review it showed before. Like and comment counts are formatted as plural
 * strings from the Resources taken from the application injector.
 */
package com.facebook.reviews.binder;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields;
import com.facebook.inject.InjectorLike;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewBasicFields;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithCreationFields;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.ui.ReviewRowView;
import com.facebook.reviews.util.helper.ReviewsGraphQLHelper;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fills a ReviewRowView from a review: the writer's name and picture, the rating and text when the
 * review carries them, and its like and comment counts when it carries feedback.
 */
@Singleton
public class ReviewRowViewBinder {
  private static ReviewRowViewBinder sInstance;
  /**
   * The application injector the cached instance was built from, compared on each getInstance
   * call.
   */
  private static InjectorLike sInstanceInjector;

  private final Resources resources;

  public static ReviewRowViewBinder getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (ReviewRowViewBinder.class) {
      // The instance is rebuilt when the application injector differs from the cached one; the
      // lock makes the check and both assignments one step.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new ReviewRowViewBinder(ResourcesMethodAutoProvider.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Inject
  public ReviewRowViewBinder(Resources resources) {
    this.resources = resources;
  }

  public void bind(ReviewRowView reviewRowView, ReviewFragmentsInterfaces$ReviewWithCreationFields review) {
    // A review without a creator gets a null name rather than failing on the missing creator.
    reviewRowView.setCreatorName(review.getCreator() == null ? null : review.getCreator().getName());
    reviewRowView.setProfilePicture(ReviewsGraphQLHelper.getProfilePictureUri(review));
    if (review instanceof ReviewFragmentsInterfaces$ReviewBasicFields) {
      ReviewFragmentsInterfaces$ReviewBasicFields basicFields = (ReviewFragmentsInterfaces$ReviewBasicFields) review;
      reviewRowView.setRating(ReviewsGraphQLHelper.getPageRating(basicFields));
      reviewRowView.setReviewText(ReviewsGraphQLHelper.getReviewText(basicFields));
    } else {
      // A review without basic fields resets the rating to 0 and the text to null, clearing a
      // recycled row.
      reviewRowView.setRating(0);
      reviewRowView.setReviewText(null);
    }
    if (review instanceof ReviewFragmentsInterfaces$ReviewWithFeedback) {
      // Only a review with feedback has a menu of actions on it.
      reviewRowView.setSecondaryActionVisible(true);
      bindFeedback(reviewRowView, ((ReviewFragmentsInterfaces$ReviewWithFeedback) review).getFeedback());
    } else {
      reviewRowView.setSecondaryActionVisible(false);
      // Passing null hides the feedback line, so counts from an earlier review do not stay
      // visible.
      bindFeedback(reviewRowView, null);
    }
  }

  /**
   * Shows the like and comment counts of the feedback and whether the viewer likes it; hides the
   * line for a review without feedback.
   */
  public void bindFeedback(
      ReviewRowView reviewRowView,
      @Nullable ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields feedback) {
    if (feedback == null) {
      reviewRowView.setFeedbackVisible(false);
      return;
    }
    reviewRowView.setFeedbackVisible(true);
    // Missing likers or comments count as 0; the count picks the plural form and also fills the
    // format, so 1 like selects the singular form with 1 in it.
    int likes = feedback.getLikers() == null ? 0 : feedback.getLikers().getCount();
    int comments = feedback.getComments() == null ? 0 : feedback.getComments().getCount();
    reviewRowView.setLikeText(resources.getQuantityString(R.plurals.review_row_likes, likes, likes));
    reviewRowView.setCommentText(
        resources.getQuantityString(R.plurals.review_row_comments, comments, comments));
    reviewRowView.setLiked(feedback.doesViewerLike());
  }
}
