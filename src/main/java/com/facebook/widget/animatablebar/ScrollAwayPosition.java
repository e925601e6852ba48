package com.facebook.widget.animatablebar;

/**
 * Where a bar that scrolls away with a list sits: how far it has moved for a scroll from start
 * to end.
 */
public interface ScrollAwayPosition {
  int getScrollAwayOffset(int start, int end);
}
