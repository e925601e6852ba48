package com.facebook.stickers.model;

import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

/**
 * Helpers for sticker ids.
 */
public final class StickerUtil {
  /**
   * The ids of the emoji stickers: the stickers that stand for an emoji and read as that emoji in
   * a message snippet. The ids are the server's, and no file of the app names one, so the set is
   * empty here: every sticker reads as a sticker until the ids are known.
   */
  private static final ImmutableSet<String> EMOJI_STICKER_IDS = ImmutableSet.of();

  private StickerUtil() {
  }

  /** Whether the sticker of this id stands for an emoji; false for a null id. */
  public static boolean isEmojiSticker(@Nullable String stickerId) {
    return stickerId != null && EMOJI_STICKER_IDS.contains(stickerId);
  }
}
