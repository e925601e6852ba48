/*
 * Builds the ordered list of sections for a reviews screen from one fetched ordered-reviews
 * payload: an optional overall star rating section, the viewer's own review section, and then one
 * paginated reviews section. createSections calls three private helpers that each append to one
 * shared ImmutableList builder, so the order of those calls fixes the on-screen order. The reviews
 * section gets a loader callback that sends later page requests to the shared ReviewsListLoader,
 * choosing helpfulness or chronological ordering from the filter type. Only MOST_HELPFUL and
 * MOST_RECENT are accepted.
 */
package com.facebook.reviews.list;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.reviews.adapter.ReviewsListBaseSection;
import com.facebook.reviews.adapter.ReviewsListBaseSection$SectionChangedListener;
import com.facebook.reviews.controller.ReviewsListController;
import com.facebook.reviews.controller.ReviewsListController$FilterType;
import com.facebook.reviews.loader.ReviewsListLoader;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageReviews;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.util.protocol.graphql.FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class responsible for building a list of {@link ReviewsListBaseSection}s.
 */
@Singleton
public class ReviewsListWithSingleReviewsSectionFactory {

  /**
   * Lazily created process-wide instance; it is read and written only under the class lock in
   * getInstance.
   */
  private static ReviewsListWithSingleReviewsSectionFactory instance;

  private final ReviewsListSectionFactory sectionFactory;
  /**
   * Package-private rather than private; the anonymous loader built in addReviewsSection reads it
   * when more reviews are requested.
   */
  final ReviewsListLoader loader;
  private final Resources resources;

  private static ReviewsListWithSingleReviewsSectionFactory createInstance(InjectorLike injector) {
    return new ReviewsListWithSingleReviewsSectionFactory(
        ReviewsListSectionFactory.getInstance(injector),
        ReviewsListLoader.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  /**
   * Returns the shared instance, creating it inside the singleton scope on first use.
   */
  public static ReviewsListWithSingleReviewsSectionFactory getInstance(
      @Nullable InjectorLike injector) {
    synchronized (ReviewsListWithSingleReviewsSectionFactory.class) {
      // If no instance exists yet and the injector is null, this returns null. Once an instance is
      // set, later injectors are ignored.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The scopes are entered in a fixed order, and the nested finally blocks undo them in
        // reverse. If createInstance throws, instance stays null, so the next call tries again.
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  /**
   * Construct a {@link ReviewsListWithSingleReviewsSectionFactory} object using the provided
   * {@param sectionFactory}, {@param resources}, {@param loader}.
   */
  @Inject
  public ReviewsListWithSingleReviewsSectionFactory(
      ReviewsListSectionFactory sectionFactory,
      ReviewsListLoader loader,
      Resources resources) {
    this.sectionFactory = sectionFactory;
    this.loader = loader;
    this.resources = resources;
  }

  /**
   * Create a list of {@link ReviewsListBaseSection}s appropriate to be used in a ReviewList
   * containing an overall rating, the viewer's review, and a single section of reviews
   */
  public List<ReviewsListBaseSection> createSections(
      FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy reviewsListData,
      String pageId,
      ReviewsListController$FilterType filterType,
      ReviewsListBaseSection$SectionChangedListener changedListener,
      FbEventSubscriberListManager fbEventSubscriberListManager) {
    ImmutableList.Builder<ReviewsListBaseSection> sectionBuilder =
        new ImmutableList.Builder<ReviewsListBaseSection>();

    // The overall rating goes first and is skipped when the payload has no rating.
    addOverallRatingSection(
        sectionBuilder,
        reviewsListData.getOverallStarRating(),
        changedListener,
        fbEventSubscriberListManager);
    // The viewer-review section is always added; neither this line nor addFeedbackSection checks
    // the viewer review for null.
    addFeedbackSection(
        pageId,
        sectionBuilder,
        reviewsListData.getViewerReview(),
        changedListener,
        fbEventSubscriberListManager);
    // The reviews section goes last. It is left out when there are no reviews, so the list can end
    // after the viewer-review section.
    addReviewsSection(
        sectionBuilder,
        reviewsListData.getReviews(),
        pageId,
        filterType,
        changedListener,
        fbEventSubscriberListManager);

    // Example: with a null rating and an empty edge list, the result holds one section, the viewer
    // review.
    return sectionBuilder.build();
  }

  private void addOverallRatingSection(
      ImmutableList.Builder<ReviewsListBaseSection> sectionBuilder,
      @Nullable PageReviewsFragmentsInterfaces$PageOverallStarRating overallRating,
      ReviewsListBaseSection$SectionChangedListener changedListener,
      FbEventSubscriberListManager fbEventSubscriberListManager) {
    if (overallRating != null) {
      sectionBuilder.add(sectionFactory.createOverallStarRatingSection(
          overallRating,
          changedListener,
          fbEventSubscriberListManager));
    }
  }

  private void addFeedbackSection(
      String pageId,
      ImmutableList.Builder<ReviewsListBaseSection> sectionBuilder,
      ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback,
      ReviewsListBaseSection$SectionChangedListener changedListener,
      FbEventSubscriberListManager fbEventSubscriberListManager) {
    sectionBuilder.add(sectionFactory.createViewerReviewSection(
        pageId,
        reviewWithFeedback,
        changedListener,
        fbEventSubscriberListManager));
  }

  private void addReviewsSection(
      ImmutableList.Builder<ReviewsListBaseSection> sectionBuilder,
      @Nullable PageReviewsFragmentsInterfaces$PageReviews pageReviews,
      final String pageId,
      final ReviewsListController$FilterType filterType,
      ReviewsListBaseSection$SectionChangedListener changedListener,
      FbEventSubscriberListManager fbEventSubscriberListManager) {
    // Both a missing reviews object and one with zero edges skip the section, so no paginated
    // section is built with nothing to show.
    if (pageReviews != null && !pageReviews.getEdges().isEmpty()) {
      // getSectionTitle runs before the section is created, so an unsupported filter type throws
      // IllegalArgumentException here. The partly filled builder is then discarded along with the
      // exception.
      sectionBuilder.add(sectionFactory.createReviewsSection(
          getSectionTitle(filterType),
          pageReviews,
          new ReviewsListSectionFactory$ReviewsSectionLoader() {
            @Override
            public void onLoadReviews(
                String after,
                LoadMoreReviewsCallback callback) {
              // pageId and filterType are captured from the enclosing call. Each request asks for
              // 10 reviews after the given cursor. The default branch matches getSectionTitle,
              // which has already rejected other types by the time this section exists.
              switch (filterType) {
                case MOST_HELPFUL:
                  loader.loadMoreOrdered(pageId, 10, after, callback);
                  break;
                case MOST_RECENT:
                  loader.loadMoreOrderedChronologically(pageId, 10, after, callback);
                  break;
                default:
                  throw new IllegalArgumentException(
                      filterType + " is not a valid filter type for a ReviewsList with single" +
                          " section");
              }
            }
          },
          changedListener,
          fbEventSubscriberListManager));
    }
  }

  /**
   * Maps the filter type to the localized header shown above the single reviews section.
   */
  private String getSectionTitle(ReviewsListController$FilterType filterType) {
    switch (filterType) {
      case MOST_HELPFUL:
        return resources.getString(R.string.review_section_title_most_helpful);
      case MOST_RECENT:
        return resources.getString(R.string.review_section_title_chronological);
      default:
        throw new IllegalArgumentException(
            filterType + " is not a valid filter type for a ReviewsList with single section");
    }
  }
}
