/*
 * Turns one fetched reviews payload, filtered by rating, into the ordered list of sections shown
 * on a page's reviews screen. createSections appends, in order, an overall star rating section,
 * the viewer's own review section, a friends' reviews section, and one section per star rating
 * from five down to one. Building each section is delegated to ReviewsListSectionFactory. Each
 * reviews section gets an anonymous ReviewsSectionLoader that captures the page id, and for the
 * rating sections also the star rating. When its footer asks for more, that loader calls the
 * shared ReviewsListLoader for the next 10 reviews after the section's end cursor.
 */
package com.facebook.reviews.list;

import android.content.res.Resources;
import android.util.SparseArray;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.reviews.adapter.ReviewsListBaseSection;
import com.facebook.reviews.adapter.ReviewsListBaseSection$SectionChangedListener;
import com.facebook.reviews.loader.ReviewsListLoader;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageReviews;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.util.protocol.graphql.FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A single instance is shared through the static getInstance below as well as through the injected
 * constructor.
 */
@Singleton
public class ReviewsListFilteredByRatingsFactory {
   private final ReviewsListSectionFactory sectionFactory;
   private final Resources resources;
   /**
    * Package-private so that the anonymous loaders created in this class can reach it through the
    * outer instance.
    */
   final ReviewsListLoader loader;
   /**
    * Guarded by the class lock in getInstance, and null until the first call with a non-null
    * injector succeeds.
    */
   private static ReviewsListFilteredByRatingsFactory instance;

   private static ReviewsListFilteredByRatingsFactory createInstance(InjectorLike injector) {
      return new ReviewsListFilteredByRatingsFactory(ReviewsListSectionFactory.getInstance(injector), ResourcesMethodAutoProvider.getInstance(injector), ReviewsListLoader.getInstance(injector));
   }

   /**
    * The instance is created lazily under the class lock, so concurrent callers get the same
    * object. With a null injector nothing is created, and whatever is stored is returned, which
    * may be null. The singleton scope and the thread stack are entered before construction and
    * exited in reverse order in finally blocks, so both are restored even if creation throws; the
    * field then stays null and a later call tries again.
    */
   public static ReviewsListFilteredByRatingsFactory getInstance(@Nullable InjectorLike injector) {
      synchronized(ReviewsListFilteredByRatingsFactory.class) {
         if(instance == null && injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte previousScope = scopeSet.enterSingletonScope();

            try {
               SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
               InjectorThreadStack threadStack = singletonScope.enterScope();

               try {
                  // Built from the injector returned by getInjector rather than the caller's
                  // injector, so dependencies resolve in the scope entered above.
                  instance = createInstance(injector.getInjector());
               } finally {
                  singletonScope.exitScope(threadStack);
               }
            } finally {
               scopeSet.exitScope(previousScope);
            }
         }

         return instance;
      }
   }

   @Inject
   public ReviewsListFilteredByRatingsFactory(ReviewsListSectionFactory sectionFactory, Resources resources, ReviewsListLoader loader) {
      this.sectionFactory = sectionFactory;
      this.resources = resources;
      this.loader = loader;
   }

   /**
    * Builds the list in a fixed order: overall rating, viewer review, friends, then ratings from
    * high to low. For example, a payload with a rating summary, no friends' reviews and non-empty
    * five-star and two-star pages yields four sections: overall, viewer, "5 stars", "2 stars". The
    * returned list is immutable.
    */
   public List<ReviewsListBaseSection> createSections(FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating reviewsListDataFilteredByRating, String pageId, ReviewsListBaseSection$SectionChangedListener sectionChangedListener, FbEventSubscriberListManager eventSubscribers) {
      ImmutableList.Builder<ReviewsListBaseSection> sectionsBuilder = new ImmutableList.Builder<ReviewsListBaseSection>();
      this.addOverallStarRatingSection(sectionsBuilder, reviewsListDataFilteredByRating.getOverallStarRating(), sectionChangedListener, eventSubscribers);
      this.addViewerReviewSection(pageId, sectionsBuilder, reviewsListDataFilteredByRating.getViewerRecommendation(), sectionChangedListener, eventSubscribers);
      this.addFriendsReviewsSection(sectionsBuilder, reviewsListDataFilteredByRating, pageId, sectionChangedListener, eventSubscribers);
      this.addReviewsByRatingSections(sectionsBuilder, reviewsListDataFilteredByRating, pageId, sectionChangedListener, eventSubscribers);
      return sectionsBuilder.build();
   }

   /**
    * A null rating summary adds no section, so the list then starts with the viewer review
    * section.
    */
   private void addOverallStarRatingSection(ImmutableList.Builder<ReviewsListBaseSection> sectionsBuilder, @Nullable PageReviewsFragmentsInterfaces$PageOverallStarRating overallStarRating, ReviewsListBaseSection$SectionChangedListener sectionChangedListener, FbEventSubscriberListManager eventSubscribers) {
      if(overallStarRating != null) {
         sectionsBuilder.add(this.sectionFactory.createOverallStarRatingSection(overallStarRating, sectionChangedListener, eventSubscribers));
      }

   }

   /**
    * Added unconditionally, even when viewerReview is null, so this section is always present in
    * the result.
    */
   private void addViewerReviewSection(String pageId, ImmutableList.Builder<ReviewsListBaseSection> sectionsBuilder, ReviewFragmentsInterfaces$ReviewWithFeedback viewerReview, ReviewsListBaseSection$SectionChangedListener sectionChangedListener, FbEventSubscriberListManager eventSubscribers) {
      sectionsBuilder.add(this.sectionFactory.createViewerReviewSection(pageId, viewerReview, sectionChangedListener, eventSubscribers));
   }

   private void addFriendsReviewsSection(ImmutableList.Builder<ReviewsListBaseSection> sectionsBuilder, FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating reviewsListDataFilteredByRating, final String pageId, ReviewsListBaseSection$SectionChangedListener sectionChangedListener, FbEventSubscriberListManager eventSubscribers) {
      // Skipped when the friends page is null or has no edges, so an empty section never appears.
      if(reviewsListDataFilteredByRating.getFriendsReviews() != null && !reviewsListDataFilteredByRating.getFriendsReviews().getEdges().isEmpty()) {
         // The title comes from a string resource. The loader only fetches friends' reviews,
         // unlike the per-rating loaders below.
         sectionsBuilder.add(this.sectionFactory.createReviewsSection(this.resources.getString(R.string.review_section_title_friends_reviews_caps), reviewsListDataFilteredByRating.getFriendsReviews(), new ReviewsListSectionFactory$ReviewsSectionLoader() {
            @Override
            public void onLoadReviews(String endCursor, LoadMoreReviewsCallback loadMoreReviewsCallback) {
               // Requests pages of 10 reviews starting after endCursor. The results arrive through
               // the callback, which appends them to this section.
               ReviewsListFilteredByRatingsFactory.this.loader.loadMoreFromFriends(pageId, 10, endCursor, loadMoreReviewsCallback);
            }
         }, sectionChangedListener, eventSubscribers));
      }
   }

   private void addReviewsByRatingSections(ImmutableList.Builder<ReviewsListBaseSection> sectionsBuilder, FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating reviewsListDataFilteredByRating, final String pageId, ReviewsListBaseSection$SectionChangedListener sectionChangedListener, FbEventSubscriberListManager eventSubscribers) {
      // Holds only the ratings that have reviews, so between zero and five sections are added
      // below.
      SparseArray reviewsByRatingInstance = this.collectReviewsByRating(reviewsListDataFilteredByRating);

      // Highest star rating first.
      for(int i = reviewsByRatingInstance.size() - 1; i >= 0; --i) {
         // SparseArray keeps its keys in ascending order, so walking the index down from size-1
         // gives high to low. For keys {2, 5}, index 1 yields 5 and index 0 yields 2. The value is
         // declared final so each anonymous loader keeps its own rating.
         final int starRating = reviewsByRatingInstance.keyAt(i);
         // The star rating serves both as the plural quantity that picks the title form and as the
         // number formatted into the title.
         String sectionTitle = this.resources.getQuantityString(R.plurals.reviews_by_rating_section_title, starRating, new Object[]{Integer.valueOf(starRating)});
         sectionsBuilder.add(this.sectionFactory.createReviewsSection(sectionTitle, (PageReviewsFragmentsInterfaces$PageReviews)reviewsByRatingInstance.get(starRating), new ReviewsListSectionFactory$ReviewsSectionLoader() {
            @Override
            public void onLoadReviews(String endCursor, LoadMoreReviewsCallback callback) {
               // Each section loads more reviews only for its own rating, again in pages of 10
               // after the section's end cursor.
               ReviewsListFilteredByRatingsFactory.this.loader.loadMoreByRating(pageId, starRating, 10, endCursor, callback);
            }
         }, sectionChangedListener, eventSubscribers));
      }

   }

   // Keyed by star rating; only non-empty pages are included.
   private SparseArray<PageReviewsFragmentsInterfaces$PageReviews> collectReviewsByRating(FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating reviewsListDataFilteredByRating) {
      // Keys are the star ratings 1 to 5, and the values are the matching pages; a rating is left
      // out when its page is null or has no edges.
      SparseArray reviewsByRating = new SparseArray();
      if(reviewsListDataFilteredByRating.getFiveStarReviews() != null && !reviewsListDataFilteredByRating.getFiveStarReviews().getEdges().isEmpty()) {
         reviewsByRating.put(5, reviewsListDataFilteredByRating.getFiveStarReviews());
      }

      if(reviewsListDataFilteredByRating.getFourStarReviews() != null && !reviewsListDataFilteredByRating.getFourStarReviews().getEdges().isEmpty()) {
         reviewsByRating.put(4, reviewsListDataFilteredByRating.getFourStarReviews());
      }

      if(reviewsListDataFilteredByRating.getThreeStarReviews() != null && !reviewsListDataFilteredByRating.getThreeStarReviews().getEdges().isEmpty()) {
         reviewsByRating.put(3, reviewsListDataFilteredByRating.getThreeStarReviews());
      }

      if(reviewsListDataFilteredByRating.getTwoStarReviews() != null && !reviewsListDataFilteredByRating.getTwoStarReviews().getEdges().isEmpty()) {
         reviewsByRating.put(2, reviewsListDataFilteredByRating.getTwoStarReviews());
      }

      if(reviewsListDataFilteredByRating.getOneStarReviews() != null && !reviewsListDataFilteredByRating.getOneStarReviews().getEdges().isEmpty()) {
         reviewsByRating.put(1, reviewsListDataFilteredByRating.getOneStarReviews());
      }

      return reviewsByRating;
   }
}
