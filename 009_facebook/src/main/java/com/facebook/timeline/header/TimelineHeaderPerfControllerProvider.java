/*
 * Assisted factory for TimelineHeaderPerfController: callers supply the timeline context,
 * performance logger and viewport listener supplier, and Context and RapidFeedbackController are
 * resolved from the injector.
 */
package com.facebook.timeline.header;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.rapidfeedback.RapidFeedbackController;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelinePerformanceLogger;
import com.google.common.base.Supplier;

public class TimelineHeaderPerfControllerProvider extends AbstractAssistedProvider<TimelineHeaderPerfController> {
    public final TimelineHeaderPerfController create(TimelineContext timelineContext, TimelinePerformanceLogger timelinePerformanceLogger, Supplier<TimelineLoggingViewportListener> supplier) {
        // A new controller is built on every call, and nothing is cached.
        return new TimelineHeaderPerfController(timelineContext, timelinePerformanceLogger, supplier, (Context) getInstance(Context.class), (RapidFeedbackController) RapidFeedbackController.getInstance(this));
    }
}
