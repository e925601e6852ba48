/*
 * Delayed-insert task: while the fragment is visible and the list is away from the top, it stops
 * scrolling, schedules new-story insertion for 1000 ms and re-posts the fragment's delayed-insert
 * runnable after 1000 ms. At the top, or when the fragment is hidden, it does nothing.
 */
package com.facebook.feed.fragment;

class NewsFeedFragment$17 implements Runnable {
    final NewsFeedFragment fragment;

    NewsFeedFragment$17(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void run() {
        if (this.fragment.isFragmentVisible() && !this.fragment.listView.isAtTop()) {
            this.fragment.stopScrolling();
            this.fragment.newStoriesController.scheduleInsert(1000);
            this.fragment.handler.postDelayed(this.fragment.delayedInsertRunnable, 1000L);
        }
    }
}
