/*
 * Exposes a scroll view's current position, which ListViewViewStateManager reads on each scroll.
 */
package com.facebook.feed.viewstate;

public interface ViewStateAwareScrollingViewProxy {
    int getScrollPosition();
}
