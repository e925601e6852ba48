/*
 * One-row section for the viewer's own review of the page. When a review is set, its row uses the
 * review view type. When none is set, the row still counts but uses the inline rating view type.
 * The title comes from a string resource.
 */
package com.facebook.reviews.adapter;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class ViewerReviewSection
    extends ReviewsListBaseSection<ReviewFragmentsInterfaces$ReviewWithFeedback> {
  /**
   * Null means the viewer has no review. It is set through setViewerReview.
   */
  private ReviewFragmentsInterfaces$ReviewWithFeedback viewerReview;
  private final Resources resources;

  private static ViewerReviewSection createInstance(InjectorLike injectorLike) {
    return new ViewerReviewSection(ResourcesMethodAutoProvider.getInstance(injectorLike));
  }

  public static ViewerReviewSection getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  public static Provider<ViewerReviewSection> getProvider(InjectorLike injectorLike) {
    return new Provider_ViewerReviewSection__com_facebook_reviews_adapter_ViewerReviewSection__INJECTED_BY_TemplateInjector(
        injectorLike, false);
  }

  @Inject
  public ViewerReviewSection(Resources resources) {
    this.resources = resources;
  }

  @Override
  public int getCount() {
    // Always one row, even with no review, because the empty case renders as an inline rating row.
    return 1;
  }

  @Nullable
  @Override
  public ReviewFragmentsInterfaces$ReviewWithFeedback getItem(int position) {
    // Positions other than 0 throw IllegalArgumentException, and position 0 can return null.
    Preconditions.checkArgument(position == 0,
        "Viewer review section has exactly one child. Invalid child index: " + position);
    return viewerReview;
  }

  public void setViewerReview(@Nullable ReviewFragmentsInterfaces$ReviewWithFeedback viewerReview) {
    this.viewerReview = viewerReview;
  }

  @Override
  public ReviewsListViewTypes getViewType(int position) {
    if (viewerReview == null) {
      return ReviewsListViewTypes.INLINE_RATING;
    }
    return ReviewsListViewTypes.REVIEW;
  }

  @Override
  public String getTitle() {
    return resources.getString(R.string.review_section_title_viewer_review_caps);
  }

  @Override
  public ImmutableList<ReviewFragmentsInterfaces$ReviewWithFeedback> getItems() {
    // Unlike getCount, this yields an empty list when no review is set, since ImmutableList.of
    // rejects null.
    if (viewerReview != null) {
      return ImmutableList.of(viewerReview);
    }
    return ImmutableList.of();
  }
}
