/*
 * Watches the list's scroll position and, once the last row is on screen, asks its fragment to
 * show a loading footer and fetch the next page. It reads the fragment's result field to decide
 * whether more pages remain.
 */
package com.facebook.messaging.payment.prefs.transactions;

import android.widget.AbsListView;

/**
 * Asks for the next page when the list is scrolled to its last row and more transactions remain.
 */
class PaymentTransactionHistoryListFragment$TransactionsOnScrollListener
    implements AbsListView.OnScrollListener {
  final PaymentTransactionHistoryListFragment fragment;

  private PaymentTransactionHistoryListFragment$TransactionsOnScrollListener(
      PaymentTransactionHistoryListFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The byte argument is not read; this constructor only forwards to the private one.
   */
  PaymentTransactionHistoryListFragment$TransactionsOnScrollListener(
      PaymentTransactionHistoryListFragment fragment, byte accessMarker) {
    this(fragment);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(
      AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Example: with the first visible row at 10, 5 rows visible and 15 in total, 10 + 5 reaches
    // 15, so the last row is showing and loading goes on; with 14 visible it would be 24 and go on
    // as well, but with 4 it returns. An empty list never loads.
    if (totalItemCount == 0 || firstVisibleItem + visibleItemCount < totalItemCount) {
      return;
    }
    // A null result means no page has loaded yet, so there is nothing to continue from.
    if (fragment.result == null || fragment.result.hasReachedEnd()) {
      return;
    }
    fragment.showLoadingFooter();
    fragment.loadMore();
  }
}
