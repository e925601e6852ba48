package com.facebook.reflex.view.viewpager;

/**
 * A live page: the adapter's object for it, its adapter position, its width as a fraction of the
 * content width, and its left edge in page widths.
 */
class ViewPagerLayoutController$ItemInfo {
  Object object;
  int position;
  float widthFactor;
  float offset;
  /**
   * Set once the page was drawn into the empty canvas that attaches its widget.
   */
  boolean drawn;
}
