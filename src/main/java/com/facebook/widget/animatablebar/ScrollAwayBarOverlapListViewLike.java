package com.facebook.widget.animatablebar;

/**
 * A list that a bar laid over it scrolls away with: it hands its touches and scrolls to the bar's
 * controller.
 */
public interface ScrollAwayBarOverlapListViewLike {
  void setScrollAwayBarController(ScrollAwayBarOverListViewController controller);
}
