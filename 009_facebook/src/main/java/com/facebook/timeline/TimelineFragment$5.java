/*
 * Supplies a photo-edit helper built by the fragment's factory from its timeline context, the
 * fragment and its header data, all read when get is called.
 */
package com.facebook.timeline;

import com.facebook.timeline.header.TimelineEditPhotoHelper;
import com.google.common.base.Supplier;

class TimelineFragment$5 implements Supplier<TimelineEditPhotoHelper> {
    final TimelineFragment fragment;

    TimelineFragment$5(TimelineFragment timelineFragment) {
        this.fragment = timelineFragment;
    }

    @Override
    public TimelineEditPhotoHelper get() {
        return createHelper();
    }

    private TimelineEditPhotoHelper createHelper() {
        return this.fragment.editPhotoHelperFactory.create(this.fragment.timelineContext, this.fragment, this.fragment.headerData);
    }
}
