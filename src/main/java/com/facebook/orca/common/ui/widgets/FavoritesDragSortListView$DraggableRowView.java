package com.facebook.orca.common.ui.widgets;

import android.content.Context;
import android.view.View;

import com.facebook.widget.CustomFrameLayout;

/**
 * A row of the favorites list that can be dragged to a new place. The list moves the inner row
 * while the row itself keeps its slot.
 */
public abstract class FavoritesDragSortListView$DraggableRowView extends CustomFrameLayout {

  public FavoritesDragSortListView$DraggableRowView(Context context) {
    super(context);
  }

  /**
   * The view that follows the finger while the row is dragged.
   */
  public abstract View getInnerRow();
}
