/*
 * Records drawing milestones in the fragment's performance logger on each dispatch-draw of the
 * fragment view, and stops listening once the header is no longer loading.
 */
package com.facebook.timeline;

import com.facebook.timeline.ui.TimelineFragmentView$DispatchDrawListener;

class TimelineFragment$12 implements TimelineFragmentView$DispatchDrawListener {
    final TimelineFragment fragment;

    TimelineFragment$12(TimelineFragment timelineFragment) {
        this.fragment = timelineFragment;
    }

    @Override
    public final void onDispatchDraw() {
        this.fragment.perfLogger.markDispatchDraw();
        if (this.fragment.headerData != null) {
            if (!this.fragment.headerData.isStillLoading()) {
                this.fragment.perfLogger.markHeaderDrawn();
                this.fragment.perfLogger.markFinalDraw();
                // Unregistering here makes the final-draw mark happen at most once from this
                // listener.
                this.fragment.fragmentView.setDispatchDrawListener(null);
            } else if (this.fragment.headerData.hasPreliminaryData()) {
                this.fragment.perfLogger.markHeaderDrawn();
            }
        }
    }
}
