/*
 * Scroll listener that passes the list's scroll events on to the helper's listener. With each
 * scroll it also sends a delta computed by the helper's delta helper, and it drops events while no
 * listener is set.
 */
package com.facebook.orca.threadview.messagelist;

import android.widget.AbsListView;

class MessageListHelperForListView$2 implements AbsListView.OnScrollListener {
    final MessageListHelperForListView helper;

    MessageListHelperForListView$2(MessageListHelperForListView messageListHelperForListView) {
        this.helper = messageListHelperForListView;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (this.helper.listener != null) {
            this.helper.listener.onScrollStateChanged();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.helper.listener != null) {
            int scrollDelta;
            // An empty list has no rows to measure, so -1 is passed as the delta instead of
            // calling the delta helper.
            if (totalItemCount == 0) {
                scrollDelta = -1;
            } else {
                scrollDelta = this.helper.scrollDeltaHelper.computeScrollDelta(visibleItemCount, totalItemCount);
            }
            this.helper.listener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount, scrollDelta);
        }
    }
}
