package com.facebook.stickers.perf;

import com.facebook.sequencelogger.AbstractSequenceDefinition;
import com.google.common.collect.ImmutableSet;

/**
 * The performance sequences of stickers: opening the sticker popup, loading its packs, and
 * posting a sticker as a comment from the comment flyout or from a story.
 */
public final class StickerSequences {

  public static final StickerSequence OPEN_STICKER_POPUP =
      new StickerSequence("StickerPopupOpenSequence");
  public static final StickerSequence STICKER_POPUP_LOAD =
      new StickerSequence("StickerPopupLoadSequence");
  public static final StickerSequence STICKER_TO_COMMENT =
      new StickerSequence("StickerToCommentSequence");
  public static final StickerSequence STICKER_TO_POST_SEQUENCE =
      new StickerSequence("StickerToPostSequence");

  private StickerSequences() {
  }

  public static final class StickerSequence extends AbstractSequenceDefinition {
    StickerSequence(String name) {
      super(name, false, ImmutableSet.<String>of());
    }
  }
}
