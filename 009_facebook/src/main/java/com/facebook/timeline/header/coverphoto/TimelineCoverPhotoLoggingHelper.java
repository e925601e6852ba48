/*
 * Turns cover photo load lifecycle calls into performance events on the timeline header event bus.
 * Public start, loaded and failed methods name a resolution tier. Private helpers map that tier to
 * a PhotoLoadState and post a start event or a loaded event. Failures and resets reuse the loaded
 * event with a failed or PHOTO_NONE state. The helper keeps no load state of its own, and the bus
 * is fetched from the provider at each post.
 */
package com.facebook.timeline.header.coverphoto;

import android.os.ParcelUuid;

import com.facebook.inject.InjectorLike;
import com.facebook.timeline.event.HeaderPerfEvents.CoverPhotoLoadedEvent;
import com.facebook.timeline.event.HeaderPerfEvents.CoverPhotoStartLoadEvent;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.logging.TimelinePerformanceLogger;
import com.facebook.timeline.logging.TimelinePerformanceLogger$PhotoLoadState;

import javax.inject.Inject;
import javax.inject.Provider;

public class TimelineCoverPhotoLoggingHelper {
    /**
     * Internal tiers; each maps to one PhotoLoadState in toPhotoLoadState, and failures have their
     * own mapping in postFailed.
     */
    enum Resolution {
        MINI_PREVIEW, LOW_RES, HIGH_RES;
    }

    private Provider<TimelineHeaderEventBus> eventBusProvider;

    @Inject
    public TimelineCoverPhotoLoggingHelper(Provider<TimelineHeaderEventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Each call constructs a new helper; no instance is shared between calls.
     */
    public static TimelineCoverPhotoLoggingHelper getInstance(InjectorLike injector) {
        return TimelineCoverPhotoLoggingHelper.newInstance(injector);
    }

    private static TimelineCoverPhotoLoggingHelper newInstance(InjectorLike injector) {
        return new TimelineCoverPhotoLoggingHelper(
                TimelineHeaderEventBus.getProvider(injector));
    }

    public final void startMiniPreviewLoad(ParcelUuid uuid) {
        startLoad(Resolution.MINI_PREVIEW, uuid);
    }

    public final void startLowResLoad(ParcelUuid uuid) {
        startLoad(Resolution.LOW_RES, uuid);
    }

    public final void startHighResLoad(ParcelUuid uuid) {
        startLoad(Resolution.HIGH_RES, uuid);
    }

    /**
     * Hands back a Provider tied to the given injector, for callers that want the helper supplied
     * lazily rather than built at once.
     */
    public static Provider<TimelineCoverPhotoLoggingHelper> getProvider(final InjectorLike injector) {
        return new Provider_TimelineCoverPhotoLoggingHelper__com_facebook_timeline_header_coverphoto_TimelineCoverPhotoLoggingHelper__INJECTED_BY_TemplateInjector(injector);
    }

    /**
     * Posts PHOTO_NONE as a loaded event rather than a start event, so a reset travels the same
     * path as a finished load.
     */
    public final void resetLoadState(ParcelUuid uuid) {
        postLoaded(TimelinePerformanceLogger$PhotoLoadState.PHOTO_NONE, uuid);
    }

    public final void loadedMiniPreview(ParcelUuid uuid) {
        finishLoad(Resolution.MINI_PREVIEW, uuid);
    }

    public final void loadedLowRes(ParcelUuid uuid) {
        finishLoad(Resolution.LOW_RES, uuid);
    }

    public final void loadedHighRes(ParcelUuid uuid) {
        finishLoad(Resolution.HIGH_RES, uuid);
    }

    public final void failedLowRes(ParcelUuid uuid) {
        postFailed(Resolution.LOW_RES, uuid);
    }

    public final void failedHighRes(ParcelUuid uuid) {
        postFailed(Resolution.HIGH_RES, uuid);
    }

    /**
     * Start events carry only the mapped state; for example, startLowResLoad posts
     * CoverPhotoStartLoadEvent with PHOTO_LOW_RES.
     */
    private void startLoad(Resolution resolution, ParcelUuid uuid) {
        final TimelineHeaderEventBus eventBus = eventBusProvider.get();
        eventBus.post(new CoverPhotoStartLoadEvent(TimelineCoverPhotoLoggingHelper.toPhotoLoadState(resolution)));
    }
    private void finishLoad(Resolution resolution, ParcelUuid uuid) {
        postLoaded(TimelineCoverPhotoLoggingHelper.toPhotoLoadState(resolution), uuid);
    }

    private static TimelinePerformanceLogger$PhotoLoadState toPhotoLoadState(
            Resolution resolution) {
        // Every enum constant has a case, so the result is non-null for any non-null resolution; a
        // null resolution throws NullPointerException at the switch.
        TimelinePerformanceLogger$PhotoLoadState state = null;
        switch (resolution) {
            case MINI_PREVIEW:
                state = TimelinePerformanceLogger$PhotoLoadState.PHOTO_MINI_PREVIEW;
                break;
            case LOW_RES:
                state = TimelinePerformanceLogger$PhotoLoadState.PHOTO_LOW_RES;
                break;
            case HIGH_RES:
                state = TimelinePerformanceLogger$PhotoLoadState.PHOTO_HIGH_RES;
                break;
        }
        return state;
    }

    /**
     * The single exit for loaded, reset and failed paths, so all three reach the bus as the same
     * event type.
     */
    private void postLoaded(
            TimelinePerformanceLogger$PhotoLoadState state, ParcelUuid uuid) {
        final TimelineHeaderEventBus eventBus = eventBusProvider.get();
        eventBus.post(new CoverPhotoLoadedEvent(state));
    }

    /**
     * Any resolution other than HIGH_RES maps to PHOTO_LOW_RES_FAILED, so a MINI_PREVIEW passed
     * here would be reported as a low-res failure; only failedLowRes and failedHighRes call this.
     */
    private void postFailed(Resolution resolution, ParcelUuid uuid) {
        TimelinePerformanceLogger$PhotoLoadState state = resolution == Resolution.HIGH_RES
                ? TimelinePerformanceLogger$PhotoLoadState.PHOTO_HIGH_RES_FAILED
                : TimelinePerformanceLogger$PhotoLoadState.PHOTO_LOW_RES_FAILED;
        postLoaded(state, uuid);
    }
}
