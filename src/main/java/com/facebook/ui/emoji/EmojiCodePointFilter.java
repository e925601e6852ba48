package com.facebook.ui.emoji;

/**
 * Cheap first check of EmojiUtil: whether a code point (with the one after it) can start an
 * emoji, before the emoji table is looked up.
 */
public class EmojiCodePointFilter {
  private static final int COMBINING_ENCLOSING_KEYCAP = 0x20E3;

  public boolean isEmojiCandidate(int codePoint, int nextCodePoint) {
    if (nextCodePoint == COMBINING_ENCLOSING_KEYCAP) {
      return (codePoint >= '0' && codePoint <= '9') || codePoint == '#' || codePoint == '*';
    }
    return isEmojiCodePoint(codePoint);
  }

  private static boolean isEmojiCodePoint(int cp) {
    if (cp < 0xA9) {
      return false;
    }
    return cp == 0xA9
        || cp == 0xAE
        || cp == 0x203C
        || cp == 0x2049
        || cp == 0x2122
        || cp == 0x2139
        || (cp >= 0x2190 && cp <= 0x21FF)
        || (cp >= 0x2300 && cp <= 0x23FF)
        || cp == 0x24C2
        || (cp >= 0x25A0 && cp <= 0x27BF)
        || (cp >= 0x2900 && cp <= 0x297F)
        || (cp >= 0x2B00 && cp <= 0x2BFF)
        || cp == 0x3030
        || cp == 0x303D
        || cp == 0x3297
        || cp == 0x3299
        || (cp >= 0x1F000 && cp <= 0x1FAFF);
  }
}
