/*
 * Drags a view by rewriting its RelativeLayout margins from raw screen touch coordinates. On press
 * it stores the finger's offset from the view's left and top margins in the owning
 * VoipDragSelfView. On move it subtracts that offset, clamps the margins to the owner's computed
 * bounds and applies them. On release it hands off to the owner's snapToCorner. While the owner is
 * locked, every event is declined so it can pass elsewhere.
 */
package com.facebook.rtc.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class VoipDragSelfView$DragSelfTouchListener implements View.OnTouchListener {
    final VoipDragSelfView view;

    VoipDragSelfView$DragSelfTouchListener(VoipDragSelfView view) {
      this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      if (view.locked) {
        return false;
      }
      VoipDragSelfView$Bounds bounds = view.getBounds();
      VoipDragSelfView$Position newLocation = new VoipDragSelfView$Position();
      newLocation.x = (int) event.getRawX();
      newLocation.y = (int) event.getRawY();
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();

      switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
          // Example: a touch at raw x 300 with leftMargin 200 stores offset 100, so a later move
          // to x 350 sets leftMargin to 250.
          view.dragOffsetX = newLocation.x - layoutParams.leftMargin;
          view.dragOffsetY = newLocation.y - layoutParams.topMargin;
          break;
        case MotionEvent.ACTION_MOVE:
          layoutParams.leftMargin = newLocation.x - view.dragOffsetX;
          layoutParams.topMargin = newLocation.y - view.dragOffsetY;
          // Negative right and bottom margins let the view extend past the
          // parent's edges without being squeezed.
          layoutParams.rightMargin = -250;
          layoutParams.bottomMargin = -250;
          if (layoutParams.leftMargin < bounds.left) {
            layoutParams.leftMargin = bounds.left;
          }
          if (layoutParams.topMargin < bounds.top) {
            layoutParams.topMargin = bounds.top;
          }
          // The lower limits are applied first, so if right is smaller than left, the right limit
          // wins.
          if (layoutParams.leftMargin > bounds.right) {
            layoutParams.leftMargin = bounds.right;
          }
          if (layoutParams.topMargin > bounds.bottom) {
            layoutParams.topMargin = bounds.bottom;
          }
          v.setLayoutParams(layoutParams);
          break;
        case MotionEvent.ACTION_UP:
          return view.snapToCorner();
        default:
          break;
      }
      view.invalidate();
      return true;
    }
  }
