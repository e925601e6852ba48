/*
 * Scrolls the timeline list to a section on request. The offset adds the sticky header height when
 * there is one, and the nav tiles offset is read from resources once at construction.
 */
package com.facebook.timeline;

import com.facebook.R;
import com.facebook.timeline.stories.TimelineStoriesController$OnScrollToSectionListener;

class TimelineFragment$6 implements TimelineStoriesController$OnScrollToSectionListener {
    final TimelineFragment fragment;
    private final int navTilesOffset;

    TimelineFragment$6(TimelineFragment timelineFragment) {
        this.fragment = timelineFragment;
        this.navTilesOffset = this.fragment.getResources().getDimensionPixelSize(R.dimen.timeline_navtiles_offset);
    }

    @Override
    public final void onScrollToSection(int section, boolean toTop) {
        if (this.fragment.storiesListView != null && this.fragment.sectionAdapter != null) {
            int headerOffset;
            if (this.fragment.hasStickyHeader) {
                headerOffset = this.fragment.stickyHeader.getHeight();
            } else {
                headerOffset = 0;
            }
            this.fragment.notifyDataChanged();
            this.fragment.storiesListView.scrollToPosition(getTargetPosition(toTop, section), headerOffset + getScrollOffset(toTop));
        }
    }

    private int getTargetPosition(boolean toTop, int section) {
        // With toTop and more than one section the target is position 1; otherwise it is the
        // adapter's position for the section.
        return (!toTop || this.fragment.sectionAdapter.getSectionCount() <= 1) ? this.fragment.sectionAdapter.getPositionForSection(section) : 1;
    }

    private int getScrollOffset(boolean toTop) {
        // The offset is navTilesOffset - 1 only for toTop with exactly one section, else -1. For
        // example, a 48 px offset with a 60 px sticky header scrolls to 60 + 47 = 107.
        return (toTop && this.fragment.sectionAdapter.getSectionCount() == 1) ? this.navTilesOffset - 1 : -1;
    }
}
