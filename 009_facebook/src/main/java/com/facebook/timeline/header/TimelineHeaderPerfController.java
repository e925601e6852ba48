/*
 * Turns timeline header lifecycle events into calls on the performance logger.
 * registerEventSubscribers hands the subscriber list manager one subscriber per event type. Header
 * inflate and bind start/end events map one-to-one onto logger methods, and profile and cover
 * photo start/loaded events pass their load state to it. Both photo-loaded events, and navtile
 * photo loads, also notify the viewport listener, which is pulled from the supplier at each event.
 * The cover-photo subscriber may also open a rapid feedback survey, and nothing is logged until
 * registerEventSubscribers has run.
 */
package com.facebook.timeline.header;

import android.content.Context;

import com.facebook.content.event.FbEvent;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.Assisted;
import com.facebook.rapidfeedback.RapidFeedbackController;
import com.facebook.timeline.TimelineController;
import com.facebook.timeline.event.HeaderPerfEvents;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelinePerformanceLogger;
import com.facebook.timeline.logging.TimelinePerformanceLogger$PhotoLoadState;
import com.facebook.timeline.navtiles.TimelineNavtileEvents$PhotoNavtileLoadedEvent;
import com.facebook.timeline.navtiles.TimelineNavtileEvents$PhotoNavtileLoadedEventSubscriber;
import com.google.common.base.Supplier;

import javax.inject.Inject;

/**
 * The controller holds no changing state of its own; the one mutable flag lives inside the
 * cover-photo subscriber, so it belongs to a registration, not to the controller.
 */
public class TimelineHeaderPerfController implements TimelineController {
    final TimelinePerformanceLogger performanceLogger;
    final Supplier<TimelineLoggingViewportListener> viewportListenerSupplier;
    /**
     * Used only by the cover-photo subscriber, together with context, to show the survey.
     */
    RapidFeedbackController rapidFeedbackController;
    final Context context;
    private final TimelineContext timelineContext;

    @Inject
    public TimelineHeaderPerfController(@Assisted TimelineContext timelineContext, @Assisted TimelinePerformanceLogger timelinePerformanceLogger, @Assisted Supplier<TimelineLoggingViewportListener> supplier, Context context, RapidFeedbackController rapidFeedbackController) {
        this.context = context;
        this.rapidFeedbackController = rapidFeedbackController;
        this.timelineContext = timelineContext;
        this.performanceLogger = timelinePerformanceLogger;
        this.viewportListenerSupplier = supplier;
    }

    @Override
    public final void registerEventSubscribers(FbEventSubscriberListManager fbEventSubscriberListManager) {
        // Every subscriber is built with the fragment UUID read from TimelineContext at
        // registration time; calling this method again adds a second full set of subscribers, each
        // set with its own survey flag.
        fbEventSubscriberListManager.add(new HeaderPerfEvents.HeaderInflateStartEventSubscriber(this.timelineContext.getFragmentUuid()) {
            @Override
            public final void onEvent(HeaderPerfEvents.HeaderInflateStartEvent event) {
                TimelineHeaderPerfController.this.performanceLogger.onHeaderInflateStart();
            }
        });
        fbEventSubscriberListManager.add(new HeaderPerfEvents.HeaderInflateEndEventSubscriber(this.timelineContext.getFragmentUuid()) {
            @Override
            public final void onEvent(HeaderPerfEvents.HeaderInflateEndEvent event) {
                TimelineHeaderPerfController.this.performanceLogger.onHeaderInflateEnd();
            }
        });
        fbEventSubscriberListManager.add(new HeaderPerfEvents.HeaderBindStartEventSubscriber(this.timelineContext.getFragmentUuid()) {
            @Override
            public final void onEvent(HeaderPerfEvents.HeaderBindStartEvent event) {
                TimelineHeaderPerfController.this.performanceLogger.onHeaderBindStart();
            }
        });
        fbEventSubscriberListManager.add(new HeaderPerfEvents.HeaderBindEndEventSubscriber(this.timelineContext.getFragmentUuid()) {
            @Override
            public final void onEvent(HeaderPerfEvents.HeaderBindEndEvent event) {
                TimelineHeaderPerfController.this.performanceLogger.onHeaderBindEnd();
            }
        });
        fbEventSubscriberListManager.add(new HeaderPerfEvents.ProfilePhotoStartLoadEventSubscriber(this.timelineContext.getFragmentUuid()) {
            @Override
            public final void onEvent(HeaderPerfEvents.ProfilePhotoStartLoadEvent event) {
                // Profile and cover start events both go to the same logger method, and the only
                // data passed along is the event's load state.
                HeaderPerfEvents.ProfilePhotoStartLoadEvent profilePhotoStartLoadEvent = (HeaderPerfEvents.ProfilePhotoStartLoadEvent) event;
                TimelineHeaderPerfController.this.performanceLogger.onPhotoStartLoad(profilePhotoStartLoadEvent.loadState);
            }
        });
        fbEventSubscriberListManager.add(new HeaderPerfEvents.ProfilePhotoLoadedEventSubscriber(this.timelineContext.getFragmentUuid()) {
            @Override
            public final void onEvent(HeaderPerfEvents.ProfilePhotoLoadedEvent event) {
                HeaderPerfEvents.ProfilePhotoLoadedEvent profilePhotoLoadedEvent = (HeaderPerfEvents.ProfilePhotoLoadedEvent) event;
                TimelineHeaderPerfController.this.performanceLogger.onProfilePhotoLoaded(profilePhotoLoadedEvent.loadState);
                // The supplier is queried on every event rather than at construction, so the
                // listener is resolved only when a header photo actually arrives.
                TimelineHeaderPerfController.this.viewportListenerSupplier.get().onHeaderPhotoLoaded();
            }
        });
        fbEventSubscriberListManager.add(new HeaderPerfEvents.CoverPhotoStartLoadEventSubscriber(this.timelineContext.getFragmentUuid()) {
            @Override
            public final void onEvent(HeaderPerfEvents.CoverPhotoStartLoadEvent event) {
                HeaderPerfEvents.CoverPhotoStartLoadEvent coverPhotoStartLoadEvent = (HeaderPerfEvents.CoverPhotoStartLoadEvent) event;
                TimelineHeaderPerfController.this.performanceLogger.onPhotoStartLoad(coverPhotoStartLoadEvent.loadState);
            }
        });
        fbEventSubscriberListManager.add(new HeaderPerfEvents.CoverPhotoLoadedEventSubscriber(this.timelineContext.getFragmentUuid()) {
            // Starts false for each subscriber instance, and a new instance is created on every
            // registerEventSubscribers call, so the once-only survey is once per registration.
            private boolean surveyTriggered;

            @Override
            public final void onEvent(HeaderPerfEvents.CoverPhotoLoadedEvent event) {
                HeaderPerfEvents.CoverPhotoLoadedEvent coverPhotoLoadedEvent = (HeaderPerfEvents.CoverPhotoLoadedEvent) event;
                // The feedback survey is triggered only once, on the first low-res or preview cover photo.
                if ((coverPhotoLoadedEvent.loadState == TimelinePerformanceLogger$PhotoLoadState.PHOTO_LOW_RES || coverPhotoLoadedEvent.loadState == TimelinePerformanceLogger$PhotoLoadState.PHOTO_MINI_PREVIEW) && !this.surveyTriggered) {
                    this.surveyTriggered = true;
                    // The survey is shown with the controller's stored Context, not with anything
                    // taken from the event.
                    TimelineHeaderPerfController.this.rapidFeedbackController.show("1610992662470999", TimelineHeaderPerfController.this.context);
                }
                // Logging and the viewport notification run for every load state, whether or not
                // the survey fired; a PHOTO_LOW_RES event followed by one with another state logs
                // twice but shows the survey once.
                TimelineHeaderPerfController.this.performanceLogger.onCoverPhotoLoaded(coverPhotoLoadedEvent.loadState);
                TimelineHeaderPerfController.this.viewportListenerSupplier.get().onHeaderPhotoLoaded();
            }
        });
        fbEventSubscriberListManager.add(new TimelineNavtileEvents$PhotoNavtileLoadedEventSubscriber(this.timelineContext.getFragmentUuid()) {
            @Override
            public final void onEvent(TimelineNavtileEvents$PhotoNavtileLoadedEvent event) {
                // Navtile photo loads reach only the viewport listener, and the performance logger
                // is not told about them.
                TimelineHeaderPerfController.this.viewportListenerSupplier.get().onNavtilePhotoLoaded();
            }
        });
    }
}
