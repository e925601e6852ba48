package com.facebook.widget.bottomsheet;

import android.view.View;

/**
 * A concrete implementation of ViewDragHelper that captures the scroll proxy view for touches
 * inside the RecyclerView.
 */
class SlideUpDialogView$ScrollProxyViewDragHelper extends ViewDragHelper {
  final SlideUpDialogView owner;

  public SlideUpDialogView$ScrollProxyViewDragHelper(
      SlideUpDialogView owner,
      ViewDragHelper$Callback callback) {
    super(owner.getContext(), owner, callback);
    this.owner = owner;
  }

  @Override
  public final View findTopChildUnder(int x, int y) {
    View view = owner.recyclerView;
    if (x >= view.getLeft() &&
        x < view.getRight() &&
        y >= view.getTop() &&
        y < view.getBottom()) {
      return owner.scrollProxy;
    }
    return null;
  }
}
