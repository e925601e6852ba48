package com.facebook.feed.rows.pager;

/**
 * Supplies the pages of a pager row and keeps its position, so a row that is bound again opens
 * at the page last shown.
 */
public interface PagerBinder$Delegate {

  int getPageCount();

  PageItem getPageItem(int position);

  void onPageSelected(int position);

  int getCurrentPosition();
}
