package com.facebook.feed.ui.rowtype;

import android.view.View;
import android.view.ViewGroup;

/**
 * One kind of row view. Each instance is one view type of the feed's list: rows of the same
 * instance share recycled views, which createView makes.
 */
public abstract class FeedRowType {
  private int index = -1;

  public abstract View createView(ViewGroup parent);

  /**
   * Set by the row controller to this type's position among the feed's row types.
   */
  public void setIndex(int index) {
    this.index = index;
  }

  /**
   * This type's position among the feed's row types: its view type in the list.
   */
  public int getIndex() {
    return index;
  }
}
