/*
 * Fallback SeenHeadsRowContainer for SeenHeadsView that reads right margin, bottom margin and
 * spacing from the view's dimension resources on each call, for rows that do not provide their own
 * values.
 */
package com.facebook.orca.threadview.seenheads;

import com.facebook.R;

class SeenHeadsView$1
  implements SeenHeadsRowContainer
{
  final SeenHeadsView view;

  SeenHeadsView$1(SeenHeadsView view)
  {
    this.view = view;
  }

  @Override
  public int getRightMargin()
  {
    return this.view.getResources().getDimensionPixelSize(R.dimen.orca_seen_head_row_right_margin);
  }

  @Override
  public int getBottomMargin()
  {
    return this.view.getResources().getDimensionPixelSize(R.dimen.orca_seen_head_row_bottom_margin);
  }

  @Override
  public int getSpacing()
  {
    return this.view.getResources().getDimensionPixelSize(R.dimen.orca_seen_head_spacing);
  }
}
