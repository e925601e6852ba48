/*
 * Scrolls the feed so that the scroll target sits just below the publisher bar. The vertical
 * offset is the publisher height. On API 11 and later it smooth-scrolls and posts the fragment's
 * publisherScrollRunnable to check again after 200 ms. A counter limits how many checks are made
 * before the attempt gives up.
 */
package com.facebook.feed.fragment;

import android.annotation.TargetApi;
import android.os.Build;

import com.facebook.R;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

class NewsFeedFragment$3 implements Runnable {
    final NewsFeedFragment fragment;
    /**
     * Counts unsettled smooth-scroll attempts. It is reset to 0 when the item settles or when the
     * limit is passed.
     */
    private int retryCount;

    NewsFeedFragment$3(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
        this.retryCount = 0;
    }

    @Override
    @TargetApi(11)
    public void run() {
        if (this.fragment.isFragmentVisible()) {
            // The count is incremented after each unsettled attempt, so runs see it at 0, 1, 2 and
            // 3. The run that sees 4 resets it and stops.
            if (this.retryCount > 3) {
                this.retryCount = 0;
                return;
            }
            // Throws IllegalStateException if the publisher is not visible, because the offset
            // assumes the publisher takes up that much height.
            Preconditions.checkState(this.fragment.publisherState.isVisible());
            int dimensionPixelSize = this.fragment.getContext().getResources().getDimensionPixelSize(R.dimen.publisher_height);
            // The target's adapter position is shifted past the list headers. For example, adapter
            // position 5 with 2 headers gives list position 7.
            int position = this.fragment.feedAdapter.getAdapterPosition(this.fragment.feedUnitCollection.getScrollTargetIndex()) + this.fragment.feedAdapter.getHeaderCount();
            if (Build.VERSION.SDK_INT < 11) {
                // Before API 11 smoothScrollToPositionFromTop does not exist, so the list jumps
                // there directly and no retry is needed.
                this.fragment.feedListView.setSelectionFromTop(position, dimensionPixelSize);
            } else {
                scrollToPosition(position, dimensionPixelSize);
            }
        }
    }

    // Smooth-scrolls again until the item sits within 25px of the wanted offset
    @TargetApi(11)
    private void scrollToPosition(int position, int offset) {
        // The visible items' top offsets are keyed by position as a Long, so the lookup boxes
        // position as a long.
        ImmutableMap offsetsOfVisibleItems = this.fragment.feedListView.getOffsetsOfVisibleItems();
        // The scroll counts as settled only if the item is visible and lies within 25px of the
        // offset. For example, with an offset of 120, a top of 140 differs by 20 and settles,
        // while a top of 90 differs by 30 and retries.
        if (!offsetsOfVisibleItems.containsKey(Long.valueOf((long) position)) || Math.abs(((Integer) offsetsOfVisibleItems.get(Long.valueOf((long) position))).intValue() - offset) >= 25) {
            this.fragment.feedListView.smoothScrollToPositionFromTop(position, offset);
            this.fragment.handler.postDelayed(this.fragment.publisherScrollRunnable, 200);
            this.retryCount++;
            return;
        }
        this.retryCount = 0;
    }
}
