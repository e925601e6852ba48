/*
 * Callback a SeenHead invokes whenever its animated offset changes, so the owner can redraw.
 */
package com.facebook.orca.threadview.seenheads;

public abstract interface SeenHead$OnOffsetChangeListener
{
  public abstract void onOffsetChanged();
}
