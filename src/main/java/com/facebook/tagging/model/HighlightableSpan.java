package com.facebook.tagging.model;

import android.text.Editable;

/**
 * A span of text that is shown highlighted, e.g. a mention: where it starts and ends in the text
 * it is attached to.
 */
public interface HighlightableSpan {
  int getStart(Editable text);

  int getEnd(Editable text);
}
