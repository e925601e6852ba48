package com.facebook.common.i18n;

import java.text.BreakIterator;

/**
 * Takes a text apart from its end, one word-break segment at a time.
 */
public class LastBreakIterator {
  private final CharSequence mText;
  private final BreakIterator mIterator;
  private int mEnd;

  public LastBreakIterator(CharSequence text) {
    this.mText = text;
    this.mIterator = BreakIterator.getWordInstance();
    this.mIterator.setText(text.toString());
    this.mEnd = text.length();
  }

  /**
   * The text without its last segment (and without any segment trimmed before); empty once no
   * segment is left.
   */
  public CharSequence trimLastSegment() {
    int previous = mEnd > 0 ? mIterator.preceding(mEnd) : BreakIterator.DONE;
    mEnd = previous == BreakIterator.DONE ? 0 : previous;
    return mText.subSequence(0, mEnd);
  }
}
