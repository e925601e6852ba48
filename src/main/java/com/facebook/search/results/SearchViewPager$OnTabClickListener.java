package com.facebook.search.results;

/**
 * Told each time a SearchViewPager is set to a page (a tab), with the page shown before.
 */
public interface SearchViewPager$OnTabClickListener {
  /**
   * previousPosition equals position when the page that was already shown is picked again.
   */
  void onTabClick(int previousPosition, int position);
}
