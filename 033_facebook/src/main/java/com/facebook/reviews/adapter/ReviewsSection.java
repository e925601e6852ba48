/*
 * Holds the paged list of reviews for the reviews list, along with the paging state that drives
 * its See More footer. Each addPage call appends one GraphQL response's reviews and replaces the
 * end cursor and the hasMore flag. As a result, getEndCursor reports where the next page starts
 * and hasSeeMore reports whether one exists. findReviewById and setReview together let a caller
 * find a review by its feedback id and swap it in place.
 */
package com.facebook.reviews.adapter;

import android.util.Pair;

import com.facebook.inject.InjectorLike;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageReviews;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.util.helper.ReviewsGraphQLHelper;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class ReviewsSection
    extends ReviewsListBaseSection<ReviewFragmentsInterfaces$ReviewWithFeedback> {
  /**
   * The same footer instance is returned by getFooter and receives the section changed listener.
   */
  private final ReviewsListSeeMoreFooter seeMoreFooter;
  private final ReviewsGraphQLHelper reviewsGraphQLHelper;
  private List<ReviewFragmentsInterfaces$ReviewWithFeedback> reviews;
  private String endCursor;
  private boolean hasMore;
  private String title;

  private static ReviewsSection createInstance(InjectorLike injectorLike) {
    return new ReviewsSection(ReviewsGraphQLHelper.getInstance(injectorLike),
        ReviewsListSeeMoreFooter.getInstance(injectorLike));
  }

  public static ReviewsSection getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  public static Provider<ReviewsSection> getProvider(InjectorLike injectorLike) {
    return new Provider_ReviewsSection__com_facebook_reviews_adapter_ReviewsSection__INJECTED_BY_TemplateInjector(
        injectorLike, false);
  }

  @Inject
  public ReviewsSection(ReviewsGraphQLHelper reviewsGraphQLHelper,
      ReviewsListSeeMoreFooter seeMoreFooter) {
    this.reviewsGraphQLHelper = reviewsGraphQLHelper;
    this.seeMoreFooter = seeMoreFooter;
    // Starts empty, so getCount is 0 and hasSeeMore is false until the first page arrives.
    reviews = Lists.newArrayList();
  }

  /**
   * Append new reviews from a GraphQL response to the existing list of reviews and store the
   * end cursor from the response if there is a next page.
   */
  public void addPage(PageReviewsFragmentsInterfaces$PageReviews graphQLResponse) {
    List<ReviewFragmentsInterfaces$ReviewWithFeedback> newReviews =
        reviewsGraphQLHelper.toReviews(graphQLResponse.getEdges());
    reviews.addAll(newReviews);
    // A response without page info clears the cursor rather than keeping the previous page's
    // value.
    endCursor = graphQLResponse.getPageInfo() == null
        ? null : graphQLResponse.getPageInfo().getEndCursor();
    // A non-empty cursor means page info was present, so the short-circuit keeps a null page info
    // from being dereferenced. A null or empty cursor makes hasMore false even if the response
    // reports a next page.
    hasMore = !Strings.isNullOrEmpty(endCursor) && graphQLResponse.getPageInfo().getHasNextPage();
  }

  /**
   * Search through the section for a review with the given graphQLId
   * @return (index position of the review in the section, review) for a match
   */
  @Nullable
  public Pair<Integer, ReviewFragmentsInterfaces$ReviewWithFeedback> findReviewById(String reviewGraphQLId) {
    // Linear scan that returns the first match and skips reviews with no feedback. With three
    // reviews and a match at the second, the result is (1, review), an index that setReview
    // accepts.
    for (int i = 0; i < reviews.size(); i++) {
      ReviewFragmentsInterfaces$ReviewWithFeedback review = reviews.get(i);
      if (review.getFeedback() != null &&
          reviewGraphQLId.equals(review.getFeedback().getId())) {
        return Pair.create(i, review);
      }
    }
    return null;
  }

  /**
   * Replace a review at the given position with a new review.
   */
  public void setReview(int position, ReviewFragmentsInterfaces$ReviewWithFeedback review) {
    // Position must be between 0 and getCount minus 1, or List.set throws.
    reviews.set(position, review);
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public int getCount() {
    return reviews.size();
  }

  @Override
  public ReviewFragmentsInterfaces$ReviewWithFeedback getItem(int position) {
    return reviews.get(position);
  }

  @Override
  public ReviewsListViewTypes getViewType(int position) {
    return ReviewsListViewTypes.REVIEW;
  }

  @Override
  public boolean hasSeeMore() {
    return hasMore;
  }

  @Override
  public ReviewsListSeeMoreFooter getFooter() {
    return seeMoreFooter;
  }

  public void setSectionChangedListener(
      @Nullable ReviewsListBaseSection$SectionChangedListener listener) {
    // Forwards the listener to the footer, whose startLoading and stopLoading notify it.
    seeMoreFooter.setSectionChangedListener(listener);
  }

  @Nullable
  public String getEndCursor() {
    return endCursor;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public ImmutableList<ReviewFragmentsInterfaces$ReviewWithFeedback> getItems() {
    return ImmutableList.copyOf(reviews);
  }

}
