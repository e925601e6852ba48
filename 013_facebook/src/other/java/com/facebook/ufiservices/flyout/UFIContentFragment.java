/*
 * Declares what UFI content exposes to its container: drag handling, content and scrollable views,
 * a header, and draggability.
 */
package com.facebook.ufiservices.flyout;

import android.view.View;

import com.facebook.fbui.draggable.Direction;

public interface UFIContentFragment {
  public boolean handleDrag(float deltaX, float deltaY, Direction direction);

  public View getContentView();

  public View getScrollableView();

  public void setHeaderView(View headerView);

  public boolean isDraggable();
}
