/*
 * A scrolling view proxy that can also host a bar drawn over its content, with bar controllers
 * registered on it and the bar's offset, reveal and hidden state exposed.
 */
package com.facebook.widget.animatablebar;

import com.facebook.widget.listview.ScrollingViewProxy;

public interface OverlaidScrollingViewProxy extends ScrollingViewProxy {
  void enableOverlap();

  boolean isBarHidden();

  void registerController(ScrollAwayBarOverListViewController controller);

  void revealBar();

  void setBarOffset(int offset);
}
