package com.facebook.widget.popover;

import com.facebook.fbui.draggable.Direction;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.nineoldandroids.view.ViewHelper;

/**
 * Moves the popover with the drag spring, which carries the positive drag offsets (the popover
 * pulled past its open position), along the axis of the current drag.
 */
class PopoverView$DragSpringListener extends SimpleSpringListener {
  final PopoverView popoverView;

  PopoverView$DragSpringListener(PopoverView popoverView) {
    this.popoverView = popoverView;
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    Direction direction = popoverView.activeDirection != null
        ? popoverView.activeDirection
        : popoverView.revealDirection;
    float value = (float) spring.getCurrentValue();
    if (direction.isYAxis()) {
      ViewHelper.setTranslationY(popoverView.popoverContainer, value);
    } else {
      ViewHelper.setTranslationX(popoverView.popoverContainer, value);
    }
    if (popoverView.springListener != null) {
      popoverView.springListener.onSpringUpdate(spring);
    }
  }

  @Override
  public void onSpringAtRest(Spring spring) {
    // A settle that only moved the drag spring ends here; one that moved the animation spring
    // too is ended by that spring's listener.
    if (popoverView.state == PopoverView$State.ANIMATING
        && popoverView.animationSpring.isAtRest()) {
      popoverView.state = PopoverView$State.AT_REST;
    }
  }
}
