/*
 * Callbacks reporting whether a page fetch produced results or failed.
 */
package com.facebook.orca.sharedimagelog;

interface ImageGridAdapter$FetchResultListener {
  void onResultsAvailable();
  void onFetchError();
}
