/*
 * Runs the follow-up work after an item is saved: handleSavedEvents first notifies the bookmark
 * sync listeners, at most once as recorded in a stored preference, and then tells every saved
 * bookmarks NUX interstitial controller about the save. The preference store is the state these
 * steps share; its flag outlives calls and instances, so the listener notification is not
 * repeated.
 */
package com.facebook.saved.common.sync;

import com.facebook.bookmark.iface.BookmarkSyncListener;
import com.facebook.bookmark.iface.STATICDI_MULTIBIND_PROVIDER$BookmarkSyncListener;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.saved.common.nux.SavedBookmarksNuxInterstitialController;
import com.facebook.saved.prefs.SavedPrefKeys;

import java.util.Set;

import javax.inject.Inject;

public class SavedEventHandler {
  private final FbSharedPreferences prefs;
  private final Lazy<Set<BookmarkSyncListener>> bookmarkSyncListeners;
  private final InterstitialManager interstitialManager;

  /**
   * Does not cache: each call goes through createInstance and builds a new handler, but all
   * handlers read the same preference flag.
   */
  public static SavedEventHandler getInstance(final InjectorLike injector) {
    return createInstance(injector);
  }
  @Inject
  public SavedEventHandler (
      FbSharedPreferences prefs,
      Lazy<Set<BookmarkSyncListener>> bookmarkSyncListeners,
      InterstitialManager interstitialManager) {
    this.prefs = prefs;
    this.bookmarkSyncListeners = bookmarkSyncListeners;
    this.interstitialManager = interstitialManager;
  }

  /**
   * Listeners are notified before the NUX controllers, so an exception from a listener ends the
   * call before dismissNuxInterstitials runs.
   */
  public final void handleSavedEvents() {
    notifyBookmarkSyncListeners();
    dismissNuxInterstitials();
  }

  /**
   * Notifies the bookmark sync listeners only once; the pref records that it was done.
   */
  private void notifyBookmarkSyncListeners() {
    if (!prefs.getBoolean(SavedPrefKeys.BOOKMARK_SYNC_NOTIFIED, false)) {
      for (BookmarkSyncListener syncListener : bookmarkSyncListeners.get()) {
        syncListener.onBookmarkSync();
      }
      // The flag is written only after every listener has returned, so if one throws the flag
      // stays false and all listeners run again on the next saved event.
      prefs.edit().putBoolean(SavedPrefKeys.BOOKMARK_SYNC_NOTIFIED, true).commit();
    }
  }

  /**
   * Tells every saved bookmarks NUX controller that an item was saved.
   */
  private void dismissNuxInterstitials() {
    // Each returned object is cast to the controller class, so an object of another type would
    // throw ClassCastException; an empty result does nothing.
    for (Object controller : interstitialManager.getInterstitialControllers(SavedBookmarksNuxInterstitialController.class)) {
      ((SavedBookmarksNuxInterstitialController) controller).onItemSaved();
    }
  }

  /**
   * The listener set is wrapped in Lazy and only read inside the flag check, so it is resolved
   * only while the flag is still false.
   */
  private static SavedEventHandler createInstance(final InjectorLike injector) {
    return new SavedEventHandler(
        FbSharedPreferencesImpl.getInstance(injector),
        STATICDI_MULTIBIND_PROVIDER$BookmarkSyncListener.getLazySet(injector),
        InterstitialManager.getInstance(injector));
  }
}
