package com.facebook.ui.typeahead;

/**
 * Hears a typeahead's fetch start, finish or fail.
 */
public interface OnFetchStateChangedListener {
  void onFetchStateChanged(OnFetchStateChangedListener$FetchState state);
}
