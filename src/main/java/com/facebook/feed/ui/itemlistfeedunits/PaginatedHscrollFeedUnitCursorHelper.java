package com.facebook.feed.ui.itemlistfeedunits;

import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

import javax.annotation.Nullable;

/**
 * Keeps the paging cursor of a paginated horizontally scrolling feed unit in the shared
 * preferences, so that the next page starts where the last one ended.
 */
public class PaginatedHscrollFeedUnitCursorHelper {
  private final FbSharedPreferences fbSharedPreferences;
  private final PrefKey cursorKey;

  public PaginatedHscrollFeedUnitCursorHelper(
      FbSharedPreferences fbSharedPreferences, PrefKey cursorKey) {
    this.fbSharedPreferences = fbSharedPreferences;
    this.cursorKey = cursorKey;
  }

  /**
   * The saved cursor; null before any page was fetched.
   */
  @Nullable
  public String getCursor() {
    return fbSharedPreferences.getString(cursorKey, null);
  }

  public void saveCursor(String cursor) {
    fbSharedPreferences.edit().putString(cursorKey, cursor).commit();
  }
}
