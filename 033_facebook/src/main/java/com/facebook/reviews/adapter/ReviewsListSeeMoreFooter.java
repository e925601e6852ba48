package com.facebook.reviews.adapter;

import android.view.View;

import com.facebook.inject.InjectorLike;
import com.google.common.base.Optional;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The See More button at the end of the reviews list, and the click listener for the button
 */
public class ReviewsListSeeMoreFooter
    implements ReviewsListBaseFooter {
  /**
   * Both Optionals are null until their setters run. setClickListener must be called before
   * handleClick, and setSectionChangedListener before startLoading or stopLoading.
   */
  private Optional<View.OnClickListener> clickListener;
  private Optional<ReviewsListBaseSection$SectionChangedListener> sectionChangedListener;

  private boolean loading;

  private static ReviewsListSeeMoreFooter createInstance(InjectorLike injectorLike) {
    return new ReviewsListSeeMoreFooter();
  }

  public static ReviewsListSeeMoreFooter getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public ReviewsListSeeMoreFooter() {
  }

  @Override
  public ReviewsListViewTypes getViewType() {
    // While loading, the row renders as a spinner instead of the button.
    return loading ? ReviewsListViewTypes.LOADING_MORE : ReviewsListViewTypes.SEE_MORE;
  }

  @Override
  public void handleClick(View view) {
    // Clicks are ignored while a load is in progress, so a double tap cannot request the same page
    // twice.
    if (!loading && clickListener.isPresent()) {
      clickListener.get().onClick(view);
    }
  }

  /**
   * @param clickListener The listener that gets called when the see more button is clicked
   */
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = Optional.fromNullable(clickListener);
  }

  public void setSectionChangedListener(
      @Nullable ReviewsListBaseSection$SectionChangedListener sectionChangedListener) {
    this.sectionChangedListener = Optional.fromNullable(sectionChangedListener);
  }

  /**
   * Display a loading indicator in place of the see more button and disable the see more click
   * listener.
   */
  public void startLoading() {
    loading = true;
    // Notify the section so the list redraws the footer with its new view type.
    if (sectionChangedListener.isPresent()) {
      sectionChangedListener.get().onSectionChanged();
    }
  }

  /**
   * Remove the loading indicator and re-enable the see more click listener.
   */
  public void stopLoading() {
    loading = false;
    if (sectionChangedListener.isPresent()) {
      sectionChangedListener.get().onSectionChanged();
    }
  }
}
