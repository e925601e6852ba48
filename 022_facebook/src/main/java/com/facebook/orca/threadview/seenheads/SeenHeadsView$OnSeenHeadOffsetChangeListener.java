/*
 * Offset listener installed on every head SeenHeadsView creates; each spring update invalidates
 * the view so it redraws the heads.
 */
package com.facebook.orca.threadview.seenheads;

class SeenHeadsView$OnSeenHeadOffsetChangeListener
  implements SeenHead$OnOffsetChangeListener
{
  final SeenHeadsView view;

  SeenHeadsView$OnSeenHeadOffsetChangeListener(SeenHeadsView view)
  {
    this.view = view;
  }

  @Override
  public void onOffsetChanged()
  {
    this.view.invalidate();
  }
}
