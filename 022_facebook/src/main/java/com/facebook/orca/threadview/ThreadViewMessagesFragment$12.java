/*
 * Over-scroll listener that passes an over-scroll of the list to the fragment's load-more
 * controller.
 */
package com.facebook.orca.threadview;

import com.facebook.widget.listview.BetterListView;

class ThreadViewMessagesFragment$12 implements BetterListView.OnOverScrollListener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$12(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    public void onOverScroll() {
        // The controller may be null, and then over-scrolling does nothing.
        if (this.fragment.loadMoreController != null) {
            this.fragment.loadMoreController.onOverScroll();
        }
    }
}
