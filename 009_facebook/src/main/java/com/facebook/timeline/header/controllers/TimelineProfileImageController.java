/*
 * Turns profile-picture events from the timeline header into actions: each handler records an
 * analytics action first, then calls the edit-photo helper or opens the media gallery.
 * registerEventSubscribers must be called with a list manager before any of these handlers can
 * run. The handlers then call back into this class's logging and gallery methods. The activity and
 * upload listener are shared by the upload, take-picture and selfie-first paths. The edit-photo
 * helper is fetched from its supplier when an event arrives, not at construction.
 */
package com.facebook.timeline.header.controllers;

import android.app.Activity;

import com.facebook.content.event.FbEvent;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.Assisted;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.profile.api.RelationshipType;
import com.facebook.timeline.TimelineController;
import com.facebook.timeline.event.EditPhotoEvents$SelfieCamFirstProfilePicClickedEventSubscriber;
import com.facebook.timeline.event.EditPhotoEvents$SelfieCamFirstProfilePicClickedEvent;
import com.facebook.timeline.event.EditPhotoEvents$ProfilePicUploadClickedEventSubscriber;
import com.facebook.timeline.event.EditPhotoEvents$ProfilePicUploadClickedEvent;
import com.facebook.timeline.event.EditPhotoEvents$ProfilePicTakePictureClickedEventSubscriber;
import com.facebook.timeline.event.EditPhotoEvents$ProfilePicTakePictureClickedEvent;
import com.facebook.timeline.event.EditPhotoEvents$ProfilePhotoEditClickedEventSubscriber;
import com.facebook.timeline.event.EditPhotoEvents$ProfilePhotoEditClickedEvent;
import com.facebook.timeline.header.TimelineEditPhotoHelper;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.profilepiccoverphotoupload.UploadProfilePicListener;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

public class TimelineProfileImageController implements TimelineController {
    /**
     * Host activity, passed to every upload, capture and gallery launch started from the handlers.
     */
    final Activity activity;
    private final TimelineAnalyticsLogger analyticsLogger;
    private final TimelineContext context;
    /**
     * get() is called inside each handler, so the helper used is whatever the supplier yields at
     * the moment the user acts.
     */
    final Supplier<TimelineEditPhotoHelper> editPhotoHelperSupplier;
    private final TimelineHeaderUserData userData;
    /**
     * Passed unchanged to the upload, take-picture and selfie-first helper calls.
     */
    final UploadProfilePicListener uploadListener;
    /**
     * Both providers are read only in launchMediaGallery, so get() runs on each viewer launch
     * rather than at construction.
     */
    private final Provider<MediaGalleryLauncher> mediaGalleryLauncherProvider;
    private final Provider<MediaGalleryLauncherParamsFactory> mediaGalleryParamsFactoryProvider;

    /**
     * The six assisted values come from the caller through TimelineProfileImageControllerProvider;
     * that class also supplies the two gallery providers.
     */
    @Inject
    public TimelineProfileImageController(@Assisted Activity activity, @Assisted TimelineAnalyticsLogger analyticsLogger, @Assisted TimelineContext timelineContext, @Assisted Supplier<TimelineEditPhotoHelper> editPhotoHelperSupplier, @Assisted TimelineHeaderUserData userData, @Assisted UploadProfilePicListener uploadListener, Provider<MediaGalleryLauncher> mediaGalleryLauncherProvider, Provider<MediaGalleryLauncherParamsFactory> mediaGalleryParamsFactoryProvider) {
        this.activity = activity;
        this.analyticsLogger = analyticsLogger;
        this.context = timelineContext;
        this.editPhotoHelperSupplier = editPhotoHelperSupplier;
        this.userData = userData;
        this.uploadListener = uploadListener;
        this.mediaGalleryLauncherProvider = mediaGalleryLauncherProvider;
        this.mediaGalleryParamsFactoryProvider = mediaGalleryParamsFactoryProvider;
    }

    /**
     * Adds six subscribers, each built with this timeline's fragment UUID from the context, so the
     * context must be non-null here even though the logging methods tolerate a null one.
     */
    @Override
    public final void registerEventSubscribers(FbEventSubscriberListManager eventListManager) {
        // A plain profile-image click only logs; it opens nothing.
        eventListManager.add(new TimelineHeaderImagesEvents$ProfileImageClickEventSubscriber(this.context.getFragmentUuid()) {
            public final void onEvent(TimelineHeaderImagesEvents$ProfileImageClickEvent fbEvent) {
                handleEvent();
            }

            private void handleEvent() {
                TimelineProfileImageController.this.logProfileImageClick();
            }
        });
        // Logs "selector_picture" before showing the selector, so the action is recorded even if
        // the helper call then throws.
        eventListManager.add(new EditPhotoEvents$ProfilePhotoEditClickedEventSubscriber(this.context.getFragmentUuid()) {
            public final void onEvent(EditPhotoEvents$ProfilePhotoEditClickedEvent fbEvent) {
                handleEvent();
            }

            private void handleEvent() {
                TimelineProfileImageController.this.logImageAction("selector_picture");
                TimelineProfileImageController.this.editPhotoHelperSupplier.get().showProfilePhotoSelector();
            }
        });
        // Upload follows the same log-then-act order, handing the helper the shared activity and
        // upload listener.
        eventListManager.add(new EditPhotoEvents$ProfilePicUploadClickedEventSubscriber(this.context.getFragmentUuid()) {
            public final void onEvent(EditPhotoEvents$ProfilePicUploadClickedEvent fbEvent) {
                handleEvent();
            }

            private void handleEvent() {
                TimelineProfileImageController.this.logImageAction("upload_picture");
                TimelineProfileImageController.this.editPhotoHelperSupplier.get().uploadProfilePic(TimelineProfileImageController.this.activity, TimelineProfileImageController.this.uploadListener);
            }
        });
        eventListManager.add(new EditPhotoEvents$ProfilePicTakePictureClickedEventSubscriber(this.context.getFragmentUuid()) {
            public final void onEvent(EditPhotoEvents$ProfilePicTakePictureClickedEvent fbEvent) {
                handleEvent();
            }

            private void handleEvent() {
                TimelineProfileImageController.this.logImageAction("take_picture");
                TimelineProfileImageController.this.editPhotoHelperSupplier.get().takeProfilePic(TimelineProfileImageController.this.activity, TimelineProfileImageController.this.uploadListener);
            }
        });
        // Selfie-first uses the same order and the same activity and listener as the upload and
        // take-picture handlers.
        eventListManager.add(new EditPhotoEvents$SelfieCamFirstProfilePicClickedEventSubscriber(this.context.getFragmentUuid()) {
            public final void onEvent(EditPhotoEvents$SelfieCamFirstProfilePicClickedEvent fbEvent) {
                handleEvent();
            }

            private void handleEvent() {
                TimelineProfileImageController.this.logImageAction("selfie_first");
                TimelineProfileImageController.this.editPhotoHelperSupplier.get().takeSelfieFirstProfilePic(TimelineProfileImageController.this.activity, TimelineProfileImageController.this.uploadListener);
            }
        });
        // The viewer event carries both the photo id and the image-fetch params, and both are
        // forwarded unchanged to launchMediaGallery after logging "view_picture".
        eventListManager.add(new TimelineHeaderImagesEvents$LaunchProfilePictureViewerEventSubscriber(this.context.getFragmentUuid()) {
            public final void onEvent(TimelineHeaderImagesEvents$LaunchProfilePictureViewerEvent fbEvent) {
                showPictureViewer(fbEvent);
            }

            private void showPictureViewer(TimelineHeaderImagesEvents$LaunchProfilePictureViewerEvent fbEvent) {
                TimelineProfileImageController.this.logImageAction("view_picture");
                TimelineProfileImageController.this.launchMediaGallery(fbEvent.getPhotoId(), fbEvent.getFetchImageParams());
            }
        });
    }

    /**
     * Derives the relationship type from whether the viewer is the profile owner plus the
     * friendship and subscribe status, and logs it with the profile id. If the logger, context or
     * user data is null, nothing is logged and no error is raised.
     */
    final void logProfileImageClick() {
        if (this.analyticsLogger != null && this.context != null && this.userData != null) {
            this.analyticsLogger.logProfilePicClick(this.context.getProfileId(), RelationshipType.getRelationshipType(this.context.isViewerSelf(), this.userData.getFriendshipStatus(), this.userData.getSubscribeStatus()));
        }
    }

    /**
     * Uses the same three-way null guard as logProfileImageClick. When the guard fails, the action
     * name is dropped silently and the caller goes on with its action.
     */
    private void logImageAction(String actionName) {
        if (this.analyticsLogger != null && this.context != null && this.userData != null) {
            this.analyticsLogger.logProfilePicAction(this.context.getProfileId(), actionName);
        }
    }

    /**
     * Builds a one-item gallery whose only id is also the start id, so "123" gives the list [123]
     * opened at 123. The gallery is tagged with the timeline-profile-photo source and carries the
     * event's fetch params, then launched on the host activity with null as the third argument.
     */
    final void launchMediaGallery(String profilePhotoId, FetchImageParams fetchParams) {
        MediaGalleryLauncherParams launcherParams = this.mediaGalleryParamsFactoryProvider.get().forMediaIds(ImmutableList.of(profilePhotoId)).setGallerySource(PhotoLoggingConstants.FullscreenGallerySource.TIMELINE_PROFILE_PHOTO).setStartMediaId(profilePhotoId).setFetchImageParams(fetchParams).build();
        this.mediaGalleryLauncherProvider.get().launch(this.activity, launcherParams, null);
    }
}
