/*
 * Per-row layout values a list row can supply for placing seen heads: right margin, bottom margin
 * and the spacing between heads.
 */
package com.facebook.orca.threadview.seenheads;

public abstract interface SeenHeadsRowContainer
{
  public abstract int getRightMargin();

  public abstract int getBottomMargin();

  public abstract int getSpacing();
}
