/*
 * Supplies a timeline viewport logging listener from the fragment's factory, using the captured
 * session id and profile id. The fragment's perf logger and section data are read when get is
 * called, not when the supplier is built.
 */
package com.facebook.timeline;

import com.facebook.debug.tracer.Tracer;
import com.facebook.timeline.header.TimelineLoggingViewportListener;
import com.google.common.base.Supplier;

class TimelineFragment$3 implements Supplier<TimelineLoggingViewportListener> {
    final String sessionId;
    final long profileId;
    final TimelineFragment fragment;

    TimelineFragment$3(TimelineFragment timelineFragment, String sessionId, long id) {
        this.fragment = timelineFragment;
        this.sessionId = sessionId;
        this.profileId = id;
    }

    @Override
    public TimelineLoggingViewportListener get() {
        return createListener();
    }

    private TimelineLoggingViewportListener createListener() {
        // The factory call runs inside a tracer section, and the finally block stops it even if
        // the factory throws.
        Tracer.start("TimelineFragment.onFragmentCreate.getViewportListener");
        try {
            TimelineLoggingViewportListener listener = this.fragment.viewportListenerFactory.get(this.sessionId, this.profileId, this.fragment.perfLogger, this.fragment.sectionData);
            return listener;
        } finally {
            Tracer.stop();
        }
    }
}
