package com.facebook.reviews.adapter;

import com.facebook.widget.listview.SectionedListSection;

import javax.annotation.Nullable;

public abstract class ReviewsListBaseSection<T> implements SectionedListSection<T>  {

  /**
   * Returns the number of items in the list
   */
  abstract protected int getCount();

  /**
   * Returns the item at the specified position
   */
  abstract protected T getItem(int position);

  /**
   * Returns the view type of the item at the specified position
   */
  abstract protected ReviewsListViewTypes getViewType(int position);

  /**
   * Returns the view type of this section's header.
   * By default the default header is shown.
   * Override to use a different header.
   */
  protected ReviewsListViewTypes getHeaderType() {
    return ReviewsListViewTypes.DEFAULT_HEADER;
  }

  /**
   * When true, the section ends with a see more row.
   */
  protected boolean hasSeeMore() {
    return false; // Subclasses can override this to show a see more button at the end of the section
  }

  // Default implementation. Overridden in ReviewsSection
  protected @Nullable ReviewsListBaseFooter getFooter() {
    return null;
  }

  /**
   * No-op by default. Because isCollapsed is always false here, sections never collapse unless
   * both methods are overridden.
   */
  @Override
  public void setCollapsed(boolean collapsed) {
    // If needed, implement this in subclasses
  }

  @Override
  public boolean isCollapsed() {
    return false;
  }
}
