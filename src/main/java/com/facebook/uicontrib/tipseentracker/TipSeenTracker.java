package com.facebook.uicontrib.tipseentracker;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Remembers, under a pref key, how often a tip (a tooltip, a nux bubble) was seen, so that it is
 * shown only until the user has seen it. Each user of a tracker sets its own key first.
 */
public class TipSeenTracker {

  /** A tip is shown until it was seen this many times. */
  private static final int MAX_SEEN_COUNT = 1;

  private final FbSharedPreferences sharedPreferences;
  @Nullable private PrefKey prefKey;

  @Inject
  public TipSeenTracker(FbSharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  /** Every user gets a tracker of its own, since each sets its own key. */
  public static TipSeenTracker getInstance(InjectorLike injector) {
    return new TipSeenTracker(FbSharedPreferencesImpl.getInstance(injector));
  }

  public static Lazy<TipSeenTracker> getLazy(final InjectorLike injector) {
    return new Lazy<TipSeenTracker>() {
      private TipSeenTracker instance;

      @Override
      public synchronized TipSeenTracker get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  public void setPrefKey(PrefKey prefKey) {
    this.prefKey = prefKey;
  }

  /** Forgets the key, so that the tracker can be used for another tip. */
  public void reset() {
    this.prefKey = null;
  }

  /** Whether the tip has not been seen yet; false while no key is set. */
  public boolean shouldShow() {
    return prefKey != null
        && sharedPreferences.isInitialized()
        && sharedPreferences.getInt(prefKey, 0) < MAX_SEEN_COUNT;
  }

  /** Records one more showing of the tip. */
  public void markSeen() {
    if (prefKey == null || !sharedPreferences.isInitialized()) {
      return;
    }
    sharedPreferences.edit()
        .putInt(prefKey, sharedPreferences.getInt(prefKey, 0) + 1)
        .commit();
  }
}
