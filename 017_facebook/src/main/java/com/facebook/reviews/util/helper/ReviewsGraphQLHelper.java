/*
 * Pulls values out of page-review GraphQL fragments and falls back to 0 or null when a link in the
 * fragment chain is missing, rather than throwing. The conversion helpers turn a rating histogram
 * into a bucket-to-count map and turn a page of review edges into a flat list of review nodes.
 * Every helper is static. The lazily created instance holds no state, so getInstance only guards
 * against creating it twice.
 */
package com.facebook.reviews.util.helper;

import android.net.Uri;
import android.util.SparseIntArray;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating$Histogram;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageReviews$Edges;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewBasicFields;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithCreationFields;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReviewsGraphQLHelper {
  /**
   * Volatile so a thread reading it outside the lock in getInstance sees the fully constructed
   * object published by another thread.
   */
  private static volatile ReviewsGraphQLHelper instance;

  @Inject
  public ReviewsGraphQLHelper() {
  }

  /**
   * Keys are the values from getValue_2 and values are their counts. For example, entries (5, 12)
   * and (4, 3) give keys 4 and 5 mapped to 3 and 12. SparseIntArray keeps its keys sorted even
   * when they arrive out of order, and a repeated key overwrites the earlier count. An empty
   * histogram yields an empty array.
   */
  public static SparseIntArray toHistogramArray(PageReviewsFragmentsInterfaces$PageOverallStarRating publicOverallStarRatings) {
    SparseIntArray sparseIntArray = new SparseIntArray();
    Iterator iterator = publicOverallStarRatings.getHistogram().iterator();

    while(iterator.hasNext()) {
      PageReviewsFragmentsInterfaces$PageOverallStarRating$Histogram next = (PageReviewsFragmentsInterfaces$PageOverallStarRating$Histogram)iterator.next();
      sparseIntArray.append(next.getValue_2(), next.getCount());
    }

    return sparseIntArray;
  }

  public static ImmutableList<ReviewFragmentsInterfaces$ReviewWithFeedback> toReviews(ImmutableList<? extends PageReviewsFragmentsInterfaces$PageReviews$Edges> publicEdges) {
    ImmutableList.Builder builder = new ImmutableList.Builder();
    Iterator iterator = publicEdges.iterator();

    PageReviewsFragmentsInterfaces$PageReviews$Edges edges;
    // The add call sits in the loop's update clause, so it runs after each edge is read and nodes
    // keep the input order.
    for(; iterator.hasNext(); builder.add(edges.getNode())) {
      edges = (PageReviewsFragmentsInterfaces$PageReviews$Edges)iterator.next();
    }

    // Guava's builder rejects null elements, so an edge whose node is null makes this method
    // throw.
    return builder.build();
  }

  public static int getPageRating(@Nullable ReviewFragmentsInterfaces$ReviewBasicFields f) {
    // A missing review maps to rating 0, so callers always get a plain int.
    return f == null ? 0 : f.getPageRating();
  }

  @Nullable
  public static String getReviewText(@Nullable ReviewFragmentsInterfaces$ReviewBasicFields f) {
    // Returns null when the review or its value is missing. When both exist, the text itself may
    // still be null.
    return f != null && f.getValue() != null ? f.getValue().getText() : null;
  }

  @Nullable
  public static GraphQLPrivacyOption getPrivacyOption(@Nullable ReviewFragmentsInterfaces$ReviewBasicFields f) {
    // Each link is checked in order, so later getters only run once earlier ones are non-null.
    // Only the node of the first option edge is returned, and any further edges are ignored.
    return ((f == null) || (f.getPrivacyScope() == null) || (f.getPrivacyScope().getPrivacyOptions() == null) || (f.getPrivacyScope().getPrivacyOptions().getEdges().isEmpty())) ? null : f.getPrivacyScope().getPrivacyOptions().getEdges().get(0).getNode();
  }

  @Nullable
  public static Uri getProfilePictureUri(ReviewFragmentsInterfaces$ReviewWithCreationFields reviewNoFeedback) {
    // A null or empty URI string yields null instead of parsing an empty Uri.
    return ((reviewNoFeedback.getCreator() == null) || (reviewNoFeedback.getCreator().getProfilePicture() == null) || (Strings.isNullOrEmpty(reviewNoFeedback.getCreator().getProfilePicture().getUri()))) ? null : Uri.parse(reviewNoFeedback.getCreator().getProfilePicture().getUri());
  }

  private static ReviewsGraphQLHelper createInstance() {
    return new ReviewsGraphQLHelper();
  }

  /**
   * The unsynchronized check skips the lock once the instance exists. The second check inside the
   * lock stops two racing threads from both creating it. With a null injector and no instance yet,
   * the method returns null.
   */
  public static ReviewsGraphQLHelper getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(ReviewsGraphQLHelper.class) {
        if (instance == null) {
          if (injector != null) {
            // the scope set is saved before entering the singleton scope and restored afterwards
            ScopeSet scopeSet = ScopeSet.get();
            byte b = scopeSet.getScope();

            try {
              InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                // The result is discarded, because createInstance needs no dependencies.
                injector.getApplicationInjector();
                instance = createInstance();
              } finally {
                // Runs in finally so the singleton scope is left even if construction throws.
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(b);
            }
          }
        }
      }
    }

    return instance;
  }
}
