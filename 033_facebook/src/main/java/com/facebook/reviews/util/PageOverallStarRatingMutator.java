package com.facebook.reviews.util;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$PageOverallStarRatingModel;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$PageOverallStarRatingModel$Builder;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides immutable helper methods to mutate a page's overall star rating by replacing the old
 * values with new values and returning a new model.
 */
@Singleton
public class PageOverallStarRatingMutator {

  @Inject
  public PageOverallStarRatingMutator() {
  }

  /**
   * Returns a copy of the input overall star rating, with modified rating, count, and histogram.
   */
  public PageReviewsFragmentsModels$PageOverallStarRatingModel updateOverallStarRating(
      PageReviewsFragmentsModels$PageOverallStarRatingModel original,
      double newRating, int newCount,
      ImmutableList<PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel> newHistogram) {
    // Every other field is copied from original; only value, rating count and histogram change,
    // and original itself is not modified.
    return new PageReviewsFragmentsModels$PageOverallStarRatingModel$Builder()
        .from(original)
        .setValue_2(newRating)
        .setRatingCount(newCount)
        .setHistogram(newHistogram)
        .build();
  }

  private static PageOverallStarRatingMutator createInstance(InjectorLike input) {
    return new PageOverallStarRatingMutator();
  }

  /**
   * Creates the instance once, under the class lock. Later calls ignore input, and a null input
   * before creation returns null.
   */
  public static PageOverallStarRatingMutator getInstance(@Nullable InjectorLike input) {
    synchronized (PageOverallStarRatingMutator.class) {
      if (instance == null && input != null) {
        // Create the singleton inside the singleton scope and restore the previous scope state.
        ScopeSet scopeSet = ScopeSet.get();
        // The saved scope state is restored in the finally block even if creation throws.
        byte previousScope = scopeSet.getScope();
        try {
          SingletonScope scope = input.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            // The singleton is built from the application injector, not from the injector that was
            // passed in.
            instance = createInstance(input.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  private static PageOverallStarRatingMutator instance = null;

}
