/*
 * Turns scroll callbacks into position-change notifications. On each onScroll it reads the
 * position from the proxy, which must implement ViewStateAwareScrollingViewProxy. When the
 * position differs from the last one seen, it passes the new position and the current enabled flag
 * to each listener in order, then records the position. setEnabled does not stop notifications; it
 * only changes the flag that listeners receive.
 */
package com.facebook.feed.viewstate;

import com.facebook.widget.listview.ScrollingViewProxy;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

public class ListViewViewStateManager implements ScrollingViewProxy.OnScrollListener {
    /**
     * This flag is passed to listeners rather than tested here, so each listener decides what
     * disabled means.
     */
    private boolean enabled = true;
    /**
     * Starts at 0, so a first scroll that reports position 0 notifies no one.
     */
    private int lastPosition;
    private final List<ListViewViewStateManager$OnViewPositionChangedListener> listeners = Lists.newArrayList();

    private static ListViewViewStateManager createInstance() {
        return new ListViewViewStateManager();
    }

    @Inject
    public ListViewViewStateManager() {
    }

    /**
     * Builds a new instance on each call; no instance is shared.
     */
    public static ListViewViewStateManager getInstance() {
        return createInstance();
    }

    public final void onScrollStateChanged(ScrollingViewProxy scrollingViewProxy, int scrollState) {
    }

    public final void onScroll(ScrollingViewProxy scrollingViewProxy, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Any other proxy type makes this throw IllegalArgumentException.
        Preconditions.checkArgument(scrollingViewProxy instanceof ViewStateAwareScrollingViewProxy);
        int position = ((ViewStateAwareScrollingViewProxy) scrollingViewProxy).getScrollPosition();
        if (this.lastPosition != position) {
            int size = this.listeners.size();
            // The size is captured before the loop, so a listener added during notification is not
            // called in this round.
            for (int i = 0; i < size; i++) {
                ListViewViewStateManager$OnViewPositionChangedListener listener = this.listeners.get(i);
                int previousPosition = this.lastPosition;
                listener.onViewPositionChanged(position, this.enabled);
            }
            this.lastPosition = position;
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void addListener(ListViewViewStateManager$OnViewPositionChangedListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(ListViewViewStateManager$OnViewPositionChangedListener listener) {
        this.listeners.remove(listener);
    }
}
