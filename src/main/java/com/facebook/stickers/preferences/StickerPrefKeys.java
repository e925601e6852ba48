package com.facebook.stickers.preferences;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * The shared preferences of stickers: the comment sticker tip, the store badge, the count of new
 * packs and whether the search tab was visited.
 */
public final class StickerPrefKeys {

  public static final PrefKey ROOT = SharedPrefKeys.ROOT.extend("stickers/");

  public static final PrefKey STICKER_COMMENT_NUX = ROOT.extend("comment_nux");
  public static final PrefKey STORE_BADGE = ROOT.extend("store_badge");
  public static final PrefKey NEW_PACK_COUNT = ROOT.extend("new_pack_count");
  public static final PrefKey SEARCH_TAB_VISITED = ROOT.extend("search_tab_visited");

  private StickerPrefKeys() {
  }
}
