/*
 * Runnable that reacts to a feed data-set change. It either starts the list animation or, when the
 * list declines to animate, applies the change directly and re-posts the fragment's pending
 * runnable.
 */
package com.facebook.feed.fragment;

class NewsFeedFragment$4 implements Runnable {
    final NewsFeedFragment fragment;

    NewsFeedFragment$4(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Nothing runs once the fragment is no longer active, so a late run after teardown touches
        // no views.
        if (this.fragment.isFragmentActive()) {
            // Read once and reused, so the refresh animator and the branch below act on the same
            // answer.
            boolean animateAfterDataSetChanged = this.fragment.feedListView.shouldAnimateAfterDataSetChanged();
            if (this.fragment.shouldUpdateRefreshAnimation()) {
                this.fragment.refreshAnimator.setAnimateAfterDataSetChanged(animateAfterDataSetChanged);
            }
            if (animateAfterDataSetChanged) {
                this.fragment.listAnimator.animate(true, this.fragment.feedListView);
                this.fragment.animationStateTracker.setAnimating(true);
                // The early return skips the no-animation path, including the delayed re-post,
                // while the list is animating.
                return;
            }
            this.fragment.onDataSetChangedWithoutAnimation();
            this.fragment.feedListView.resetPendingAnimation();
            // Reschedules pendingRunnable 200 ms later on the fragment's handler.
            this.fragment.handler.postDelayed(this.fragment.pendingRunnable, 200);
        }
    }
}
