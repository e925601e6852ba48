package com.facebook.tagging.model;

import android.text.Editable;
import android.text.style.ForegroundColorSpan;

/**
 * Highlights a hashtag ("#tag") in text being written. The span covers the '#' and the tag, so
 * its start and end are where it is attached in the text.
 */
public class HashtagSpan extends ForegroundColorSpan implements HighlightableSpan {
  public HashtagSpan(int color) {
    super(color);
  }

  @Override
  public int getStart(Editable text) {
    return text.getSpanStart(this);
  }

  @Override
  public int getEnd(Editable text) {
    return text.getSpanEnd(this);
  }
}
