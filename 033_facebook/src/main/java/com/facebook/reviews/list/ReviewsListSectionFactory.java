/*
 * Creates and wires the individual sections of the reviews list. It gets each section from an
 * injected provider, fills it with initial data, and registers event subscribers on the caller's
 * FbEventSubscriberListManager. Each subscriber updates its section when a rating, viewer review
 * or review feedback event arrives, then calls sectionChangedListener.onSectionChanged. For
 * reviews sections, a footer click passes the section's end cursor and a fresh
 * LoadMoreReviewsCallback to the caller's ReviewsSectionLoader, then starts the footer's loading
 * state; the callback later appends the page and stops loading. Updated ratings and reviews are
 * produced by the two mutators and written back into the sections.
 */
package com.facebook.reviews.list;

import android.util.Pair;
import android.view.View;

import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.reviews.adapter.OverallStarRatingSection;
import com.facebook.reviews.adapter.ReviewsListBaseSection$SectionChangedListener;
import com.facebook.reviews.adapter.ReviewsSection;
import com.facebook.reviews.adapter.ViewerReviewSection;
import com.facebook.reviews.event.ReviewEvents$PageOverallRatingUpdatedEvent;
import com.facebook.reviews.event.ReviewEvents$PageOverallRatingUpdatedEventSubscriber;
import com.facebook.reviews.event.ReviewEvents$ReviewFeedbackUpdatedEvent;
import com.facebook.reviews.event.ReviewEvents$ReviewFeedbackUpdatedEventSubscriber;
import com.facebook.reviews.event.ReviewEvents$ViewerReviewEventSubscriber;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageReviews;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$PageOverallStarRatingModel;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.util.PageOverallStarRatingMutator;
import com.facebook.reviews.util.ReviewWithFeedbackMutator;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ReviewsListSectionFactory {
   private final Provider<OverallStarRatingSection> overallStarRatingSectionProvider;
   private final Provider<ViewerReviewSection> viewerReviewSectionProvider;
   private final Provider<ReviewsSection> reviewsSectionProvider;
   /**
    * Package-private because it is used from the anonymous footer click listener, which builds one
    * callback per click.
    */
   final LoadMoreReviewsCallbackProvider loadMoreReviewsCallbackProvider;
   final PageOverallStarRatingMutator pageOverallStarRatingMutator;
   final ReviewWithFeedbackMutator reviewWithFeedbackMutator;
   /**
    * Lazily set under the class lock in getInstance; it stays null until a call with a non-null
    * injector succeeds.
    */
   private static ReviewsListSectionFactory instance;

   private static ReviewsListSectionFactory createInstance(InjectorLike injector) {
      return new ReviewsListSectionFactory(OverallStarRatingSection.getProvider(injector), ViewerReviewSection.getProvider(injector), ReviewsSection.getProvider(injector), injector.getInstance(LoadMoreReviewsCallbackProvider.class), PageOverallStarRatingMutator.getInstance(injector), ReviewWithFeedbackMutator.getInstance(injector));
   }

   /**
    * Synchronized on the class, so only one instance is ever created. With a null injector nothing
    * is created, and the current value, possibly null, is returned. The scopes are exited in
    * finally blocks, in the reverse order of entry, even if creation throws.
    */
   public static ReviewsListSectionFactory getInstance(@Nullable InjectorLike injector) {
      synchronized(ReviewsListSectionFactory.class) {
         if(instance == null && injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte previousScope = scopeSet.enterSingletonScope();

            try {
               SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
               InjectorThreadStack threadStack = singletonScope.enterScope();

               try {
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
   public ReviewsListSectionFactory(Provider<OverallStarRatingSection> overallStarRatingSectionProvider, Provider<ViewerReviewSection> viewerReviewSectionProvider, Provider<ReviewsSection> reviewsSectionProvider, LoadMoreReviewsCallbackProvider loadMoreReviewsCallbackProvider, PageOverallStarRatingMutator pageOverallStarRatingMutator, ReviewWithFeedbackMutator reviewWithFeedbackMutator) {
      this.overallStarRatingSectionProvider = overallStarRatingSectionProvider;
      this.viewerReviewSectionProvider = viewerReviewSectionProvider;
      this.reviewsSectionProvider = reviewsSectionProvider;
      this.loadMoreReviewsCallbackProvider = loadMoreReviewsCallbackProvider;
      this.pageOverallStarRatingMutator = pageOverallStarRatingMutator;
      this.reviewWithFeedbackMutator = reviewWithFeedbackMutator;
   }

   /**
    * The section starts with the given rating. The subscriber added to eventListSubscribers keeps
    * it current as rating update events arrive, so the caller's manager decides how long these
    * updates are received.
    */
   public OverallStarRatingSection createOverallStarRatingSection(PageReviewsFragmentsInterfaces$PageOverallStarRating overallStarRating, final ReviewsListBaseSection$SectionChangedListener sectionChangedListener, FbEventSubscriberListManager eventListSubscribers) {
      final OverallStarRatingSection section = this.overallStarRatingSectionProvider.get();
      section.setOverallStarRating(overallStarRating);
      eventListSubscribers.add(new ReviewEvents$PageOverallRatingUpdatedEventSubscriber() {
         @Override
         public void onPageOverallRatingUpdated(ReviewEvents$PageOverallRatingUpdatedEvent event) {
            // The section's first item is taken as the current rating and serves as the base for
            // the update.
            PageReviewsFragmentsInterfaces$PageOverallStarRating oldRating = section.getItem(0);
            ImmutableList histogram;
            // An event without a histogram keeps the previous histogram, so the update only
            // changes the overall rating and count.
            if(event.histogram.isPresent()) {
               histogram = (ImmutableList)event.histogram.get();
            } else {
               histogram = oldRating.getHistogram();
            }

            // The stored rating must be a PageOverallStarRatingModel for this cast to succeed.
            PageReviewsFragmentsInterfaces$PageOverallStarRating updatedRating = ReviewsListSectionFactory.this.pageOverallStarRatingMutator.updateOverallStarRating((PageReviewsFragmentsModels$PageOverallStarRatingModel)oldRating, event.overallRating, event.ratingCount, histogram);
            section.setOverallStarRating(updatedRating);
            sectionChangedListener.onSectionChanged();
         }
      });
      return section;
   }

   /**
    * Registers two subscribers: one reacts when the viewer's review is set or cleared, and the
    * other when feedback on the viewer's review changes.
    */
   public ViewerReviewSection createViewerReviewSection(final String pageId, ReviewFragmentsInterfaces$ReviewWithFeedback viewerReview, final ReviewsListBaseSection$SectionChangedListener sectionChangedListener, FbEventSubscriberListManager eventListSubscribers) {
      final ViewerReviewSection section = this.viewerReviewSectionProvider.get();
      section.setViewerReview(viewerReview);
      eventListSubscribers.add(new ReviewEvents$ViewerReviewEventSubscriber() {
         @Override
         public void onReviewWithFeedback(ReviewFragmentsInterfaces$ReviewWithFeedback review) {
            // Reviews of other pages are ignored. pageId must not be null, because equals is
            // called on it.
            if(review == null || review.getPage() == null || pageId.equals(review.getPage().getId())) {
               // A null review, or one with no page, is also accepted and replaces the section's
               // review.
               section.setViewerReview(review);
               sectionChangedListener.onSectionChanged();
            }

         }

         @Override
         public void onViewerReviewCleared() {
            // Only the listener is notified here; this callback sets no section data.
            sectionChangedListener.onSectionChanged();
         }
      });
      // Feedback updates are matched by feedback id rather than page id; see
      // createViewerReviewSubscriber.
      eventListSubscribers.add(this.createViewerReviewSubscriber(section, sectionChangedListener));
      return section;
   }

   /**
    * The initial page is added right after the title is set. Each footer click starts one load;
    * the page it returns arrives through the LoadMoreReviewsCallback, which also ends the footer's
    * loading state.
    */
   public ReviewsSection createReviewsSection(String sectionTitle, PageReviewsFragmentsInterfaces$PageReviews pageOfReviews, final ReviewsListSectionFactory$ReviewsSectionLoader loader, ReviewsListBaseSection$SectionChangedListener sectionChangedListener, FbEventSubscriberListManager eventListSubscribers) {
      final ReviewsSection section = this.reviewsSectionProvider.get();
      section.setTitle(sectionTitle);
      section.addPage(pageOfReviews);
      section.getFooter().setClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The end cursor is read at click time, so after a page is appended the next click
            // continues from the new end. A new callback bound to this section is created for
            // every click.
            loader.onLoadReviews(section.getEndCursor(), loadMoreReviewsCallbackProvider.create(section));
            section.getFooter().startLoading();
         }
      });
      // Passed to the section as well as to the feedback subscriber, so both the section and its
      // events can report changes.
      section.setSectionChangedListener(sectionChangedListener);
      eventListSubscribers.add(this.createReviewsSubscriber(section, sectionChangedListener));
      return section;
   }

   /**
    * Only reviews already held by this section are updated; events for other reviews leave it and
    * the listener untouched.
    */
   private ReviewEvents$ReviewFeedbackUpdatedEventSubscriber createReviewsSubscriber(final ReviewsSection reviewsSection, final ReviewsListBaseSection$SectionChangedListener sectionChangedListener) {
      return new ReviewEvents$ReviewFeedbackUpdatedEventSubscriber() {
         @Override
         public void onReviewFeedbackUpdated(ReviewEvents$ReviewFeedbackUpdatedEvent event) {
            // The lookup uses the event's feedback id and returns the review's position together
            // with the review, or null when no review matches.
            Pair positionAndReview = reviewsSection.findReviewById(event.feedback.getId());
            if(positionAndReview != null) {
               ReviewFragmentsInterfaces$ReviewWithFeedback updatedReview = ReviewsListSectionFactory.this.reviewWithFeedbackMutator.withFeedback((ReviewFragmentsInterfaces$ReviewWithFeedback)positionAndReview.second, event.feedback);
               // The updated review is written back at the same position, so the order within the
               // section is kept.
               reviewsSection.setReview(((Integer)positionAndReview.first).intValue(), updatedReview);
               sectionChangedListener.onSectionChanged();
            }

         }
      };
   }

   /**
    * Updates the viewer review section when feedback on the viewer's own review changes.
    */
   private ReviewEvents$ReviewFeedbackUpdatedEventSubscriber createViewerReviewSubscriber(final ViewerReviewSection viewerReviewSection, final ReviewsListBaseSection$SectionChangedListener sectionChangedListener) {
      return new ReviewEvents$ReviewFeedbackUpdatedEventSubscriber() {
         @Override
         public void onReviewFeedbackUpdated(ReviewEvents$ReviewFeedbackUpdatedEvent event) {
            ReviewFragmentsInterfaces$ReviewWithFeedback originalReview = viewerReviewSection.getItem(0);
            // Each link of the chain is null-checked before equals is called, so a missing review,
            // feedback or id simply means no match.
            if(originalReview != null && originalReview.getFeedback() != null && originalReview.getFeedback().getId() != null && originalReview.getFeedback().getId().equals(event.feedback.getId())) {
               ReviewFragmentsInterfaces$ReviewWithFeedback updatedReview = ReviewsListSectionFactory.this.reviewWithFeedbackMutator.withFeedback(originalReview, event.feedback);
               viewerReviewSection.setViewerReview(updatedReview);
               sectionChangedListener.onSectionChanged();
            }

         }
      };
   }
}
