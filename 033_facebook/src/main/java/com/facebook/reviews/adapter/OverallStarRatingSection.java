/*
 * One-row section of the reviews list that shows a page's overall star rating. The rating is
 * stored by setOverallStarRating and handed out by getItem and getItems. The section has no header
 * and no title, and every row uses the overall star rating view type.
 */
package com.facebook.reviews.adapter;

import com.facebook.inject.InjectorLike;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class OverallStarRatingSection
    extends ReviewsListBaseSection<PageReviewsFragmentsInterfaces$PageOverallStarRating> {
  /**
   * Null until setOverallStarRating is called. While it is null, getItem returns null and getItems
   * throws, because ImmutableList.of rejects null elements.
   */
  private PageReviewsFragmentsInterfaces$PageOverallStarRating overallStarRating;

  private static OverallStarRatingSection createInstance(InjectorLike injectorLike) {
    return new OverallStarRatingSection();
  }

  public static OverallStarRatingSection getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  public static Provider<OverallStarRatingSection> getProvider(InjectorLike injectorLike) {
    // Passing false means the provider builds each instance without entering a scope.
    return new Provider_OverallStarRatingSection__com_facebook_reviews_adapter_OverallStarRatingSection__INJECTED_BY_TemplateInjector(
        injectorLike, false);
  }

  @Inject
  public OverallStarRatingSection() {}

  @Override
  public int getCount() {
    return 1; // This section always has exactly one child for the overall star rating display
  }

  public void setOverallStarRating(
      PageReviewsFragmentsInterfaces$PageOverallStarRating overallStarRating) {
    this.overallStarRating = overallStarRating;
  }

  @Override
  public PageReviewsFragmentsInterfaces$PageOverallStarRating getItem(int position) {
    // Any position other than 0 throws IllegalArgumentException, which matches the count of one.
    Preconditions.checkArgument(
        position == 0,
        "Overall rating section has exactly one child. Invalid child index " + position);
    return overallStarRating;
  }

  @Override
  public ReviewsListViewTypes getHeaderType() {
    // Replaces the base class default header, so no header row comes before this section.
    return ReviewsListViewTypes.NO_HEADER;
  }

  @Override
  public ReviewsListViewTypes getViewType(int position) {
    return ReviewsListViewTypes.OVERALL_STAR_RATING;
  }

  @Override
  @Nullable
  public String getTitle() {
    return null;
  }

  @Override
  public ImmutableList<PageReviewsFragmentsInterfaces$PageOverallStarRating> getItems() {
    return ImmutableList.of(overallStarRating);
  }
}
