/*
 * Scroll-to-story task that moves the list so the feed's scroll-target row sits one publisher
 * height from the top. Below API level 11 it jumps there with setSelectionFromTop. From level 11
 * on it smooth-scrolls and re-posts the fragment's scroll-to-story runnable until the row is
 * within 25 pixels of the offset, giving up after a bounded number of retries.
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
     * Counts smooth-scroll attempts; it is reset to 0 when the row is reached or after giving up,
     * and the jump path below level 11 never changes it.
     */
    private int retryCount = 0;

    NewsFeedFragment$3(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    @TargetApi(11)
    public void run() {
        // While the fragment is hidden, nothing runs and retryCount keeps its value.
        if (this.fragment.isFragmentVisible()) {
            // Give up after a few attempts to reach the target offset
            if (this.retryCount > 3) {
                // Counts 0 through 3 each allow an attempt, so four smooth scrolls can run before
                // the next run resets the count and stops.
                this.retryCount = 0;
                return;
            }
            // A scroll target must be set before this runs; otherwise checkState throws
            // IllegalStateException.
            Preconditions.checkState(this.fragment.scrollTarget.hasTarget());
            int dimensionPixelSize = this.fragment.getContext().getResources().getDimensionPixelSize(R.dimen.publisher_height);
            // The target edge index is mapped to an adapter position and shifted by the header
            // count to get the list row.
            int position = this.fragment.adapter.getAdapterPosition(this.fragment.feedUnitCollection.getScrollTargetIndex()) + this.fragment.adapter.getHeaderCount();
            if (Build.VERSION.SDK_INT < 11) {
                this.fragment.listView.setSelectionFromTop(position, dimensionPixelSize);
            } else {
                smoothScrollToOffset(position, dimensionPixelSize);
            }
        }
    }

    @TargetApi(11)
    private void smoothScrollToOffset(int storyHeaderPosition, int desiredOffset) {
        ImmutableMap offsetsOfVisibleItems = this.fragment.listView.getOffsetsOfVisibleItems();
        // Scrolls again when the row is not visible or its top is 25 px or more from the desired
        // offset; with a desired offset of 100, a row at 120 is close enough, but one at 130 is
        // not.
        if (!offsetsOfVisibleItems.containsKey(Long.valueOf((long) storyHeaderPosition)) || Math.abs(((Integer) offsetsOfVisibleItems.get(Long.valueOf((long) storyHeaderPosition))).intValue() - desiredOffset) >= 25) {
            this.fragment.listView.smoothScrollToPositionFromTop(storyHeaderPosition, desiredOffset);
            this.fragment.scrollHandler.postDelayed(this.fragment.scrollToStoryRunnable, 200);
            this.retryCount++;
            return;
        }
        // Within tolerance the count resets, so the next scroll target starts with a full set of
        // attempts.
        this.retryCount = 0;
    }
}
