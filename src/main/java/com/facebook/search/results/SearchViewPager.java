package com.facebook.search.results;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import javax.annotation.Nullable;

/**
 * The pager of the search result tabs. Tells its listener which tab is set, and can switch tabs
 * without the sliding animation.
 */
public class SearchViewPager extends ViewPager {
  private boolean isAnimationEnabled = true;
  @Nullable private SearchViewPager$OnTabClickListener onTabClickListener;

  public SearchViewPager(Context context) {
    super(context);
  }

  public SearchViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * With false, every page change jumps straight to the page.
   */
  public void setIsAnimationEnabled(boolean isAnimationEnabled) {
    this.isAnimationEnabled = isAnimationEnabled;
  }

  public void setOnTabClickListener(@Nullable SearchViewPager$OnTabClickListener listener) {
    this.onTabClickListener = listener;
  }

  @Override
  public void setCurrentItem(int item) {
    setCurrentItem(item, isAnimationEnabled);
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll) {
    int previousItem = getCurrentItem();
    super.setCurrentItem(item, smoothScroll && isAnimationEnabled);
    if (onTabClickListener != null) {
      onTabClickListener.onTabClick(previousItem, item);
    }
  }
}
