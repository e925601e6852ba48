/*
 * Retry listener for the keyword results list's loading indicators: a retry click asks the
 * controller to fetch the next page after the collection's current end cursor.
 */
package com.facebook.search.keyword;

import com.facebook.widget.loadingindicator.LoadingIndicatorView;

class KeywordResultsListController$RetryTrigger implements LoadingIndicatorView.RetryClickedListener {
  final KeywordResultsListController controller;

  KeywordResultsListController$RetryTrigger(KeywordResultsListController keywordResultsListController) {
    this.controller = keywordResultsListController;
  }

  public final void onRetryClicked() {
    this.controller.fetchMoreResults();
  }
}
