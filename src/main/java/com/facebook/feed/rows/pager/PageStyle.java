package com.facebook.feed.rows.pager;

import android.support.v4.view.ViewPager;

/**
 * The width of the pages of a pager row and the padding on its sides. A page width of 0 or less
 * gives pages as wide as the pager.
 */
public class PageStyle {

  private final float pageWidthDp;
  private final int sidePaddingPx;

  private PageStyle(float pageWidthDp, int sidePaddingPx) {
    this.pageWidthDp = pageWidthDp;
    this.sidePaddingPx = sidePaddingPx;
  }

  /**
   * @param pageWidthDp the width of a page, in dp
   * @param sidePaddingPx the padding left and right of the pages, in pixels
   */
  public static PageStyle create(float pageWidthDp, int sidePaddingPx) {
    return new PageStyle(pageWidthDp, sidePaddingPx);
  }

  public static PageStyle defaultStyle() {
    return new PageStyle(0, 0);
  }

  public void applyTo(ViewPager pager) {
    pager.setClipToPadding(false);
    pager.setPadding(
        sidePaddingPx,
        pager.getPaddingTop(),
        sidePaddingPx,
        pager.getPaddingBottom());
  }

  /**
   * The page width as a fraction of the pager's inner width, at most 1. Before the pager is
   * measured the screen width stands for the pager width.
   */
  public float getPageWidth(ViewPager pager) {
    if (pageWidthDp <= 0) {
      return 1.0f;
    }
    int outerWidth = pager.getMeasuredWidth();
    if (outerWidth <= 0) {
      outerWidth = pager.getResources().getDisplayMetrics().widthPixels;
    }
    int innerWidth = outerWidth - pager.getPaddingLeft() - pager.getPaddingRight();
    if (innerWidth <= 0) {
      return 1.0f;
    }
    float pageWidthPx = pageWidthDp * pager.getResources().getDisplayMetrics().density;
    return Math.min(1.0f, pageWidthPx / innerWidth);
  }
}
