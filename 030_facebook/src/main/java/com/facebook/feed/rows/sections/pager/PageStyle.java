/*
 * Describes how pager pages are laid out: computeWidth sizes a page from its index and the page
 * count, applyTo sets up the pager, and layoutPage arranges one page.
 */
package com.facebook.feed.rows.sections.pager;

import android.view.View;

import com.facebook.widget.ListViewFriendlyViewPager;

public abstract class PageStyle {

  //Create an AbsoluteWidthPageStyle.
  public static PageStyle create(float pageWidth, int leftAndRightMargins) {
    return new PageStyle$AbsoluteWidthPageStyle(pageWidth, leftAndRightMargins);
  }

  abstract float computeWidth(int index, int dataSize);

  abstract void applyTo(ListViewFriendlyViewPager viewPager);

  abstract void layoutPage(View page, int index, int dataSize);
}
