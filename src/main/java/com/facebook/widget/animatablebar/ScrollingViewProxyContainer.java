package com.facebook.widget.animatablebar;

import com.facebook.widget.listview.ScrollingViewProxy;

/**
 * A fragment that shows its rows in a scrolling view and hands out that view's proxy.
 */
public interface ScrollingViewProxyContainer {
  ScrollingViewProxy getScrollingViewProxy();
}
