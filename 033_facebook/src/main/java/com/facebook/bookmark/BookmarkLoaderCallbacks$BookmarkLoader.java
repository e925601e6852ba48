package com.facebook.bookmark;

import android.content.Context;
import android.support.v4.content.Loader;

/**
 * Loads nothing itself; it forwards bookmark results from the manager to the wrapped callback, and
 * only while isStarted() is true.
 */
public class BookmarkLoaderCallbacks$BookmarkLoader extends Loader<Void>
    implements BookmarkManager$BookmarkCallback {

  private final BookmarkManager bookmarkManager;
  private final boolean refetchOnStale;
  private final BookmarkManager$BookmarkCallback callback;

  /**
   * Keeps onStartLoading() from adding this callback to the manager twice if it runs again before
   * onReset(), which
   * resets the flag.
   */
  private boolean registered = false;

  public BookmarkLoaderCallbacks$BookmarkLoader(
      Context context,
      BookmarkManager bookmarkManager,
      boolean refetchOnStale,
      BookmarkManager$BookmarkCallback callback) {
    super(context);
    this.bookmarkManager = bookmarkManager;
    this.refetchOnStale = refetchOnStale;
    this.callback = callback;
  }

  @Override
  protected void onStartLoading() {
    super.onStartLoading();

    boolean firstStart = !registered;
    if (!registered) {
      bookmarkManager.addCallback(this);
      registered = true;
    }

    // Read once, before anything is delivered; it decides whether cached data is handed over
    // directly below.
    boolean wasAbandoned = takeContentChanged();
    FetchBookmarksResult latestResult = bookmarkManager.getLatestResult();
    // Any other status does nothing.
    switch (latestResult.getStatus()) {
      case NO_DATA:
        // The cache has no data, so make a request and wait for the response.
        bookmarkManager.fetchBookmarks();
        break;
      case FROM_CACHE_STALE:
        // The cache is stale. If we are asked to populate stale data, we do,
        // and refresh in the background
        if (refetchOnStale && wasAbandoned) {
          callback.onBookmarksFetched(latestResult, true);
        }
        // Leverage our stale data, but refresh
        bookmarkManager.refreshFromServer();
        break;
      case FROM_CACHE_UP_TO_DATE:
        // Cache is up-to-date, so deliver it.
        if (wasAbandoned || firstStart) {
          callback.onBookmarksFetched(latestResult, true);
        }
        break;
    }
  }

  @Override
  protected void onReset() {
    super.onReset();

    bookmarkManager.removeCallback(this);
    registered = false;
  }

  @Override
  public void onBookmarksFetched(FetchBookmarksResult result, boolean stale) {
    // Results arriving while isStarted() is false are not forwarded; onContentChanged() is called
    // instead.
    if (isStarted()) {
      callback.onBookmarksFetched(result, stale);
    } else {
      onContentChanged();
    }
  }
}
