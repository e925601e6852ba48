package com.facebook.orca.threadview.seenheads;

import android.graphics.Canvas;

/**
 * Something drawn over the message list, such as the seen heads: the list draws each decoration
 * added to it (MessageListHelper.addSeenHeadsDecoration) after its rows, until it is removed.
 */
public abstract class SeenHeadsDecoration {
  /**
   * Draws the decoration over the list's rows.
   */
  public abstract void draw(Canvas canvas);
}
