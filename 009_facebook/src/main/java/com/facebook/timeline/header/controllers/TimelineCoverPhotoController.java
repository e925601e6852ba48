/*
 * Turns cover photo events from the timeline header into analytics logs and into edit or upload
 * actions. registerEventSubscribers adds four anonymous subscribers to the given manager. Each
 * subscriber reaches this controller's final fields through the enclosing instance, so handling an
 * event reads the timeline context, header user data and helper supplier as they stand at that
 * moment. The two logging subscribers send the profile id and a relationship type. That type is
 * computed from whether the viewer is the profile owner and from the friendship and subscribe
 * statuses. The two photo subscribers call a helper taken from the supplier when the event
 * arrives, and the upload path also passes the activity and the upload listener.
 */
package com.facebook.timeline.header.controllers;

import android.app.Activity;

import com.facebook.content.event.FbEvent;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.Assisted;
import com.facebook.profile.api.RelationshipType;
import com.facebook.timeline.TimelineController;
import com.facebook.timeline.event.EditPhotoEvents$CoverPhotoEditClickedEventSubscriber;
import com.facebook.timeline.event.EditPhotoEvents$CoverPhotoEditClickedEvent;
import com.facebook.timeline.event.EditPhotoEvents$CoverPhotoUploadClickedEventSubscriber;
import com.facebook.timeline.event.EditPhotoEvents$CoverPhotoUploadClickedEvent;
import com.facebook.timeline.event.NavigationEvents$PreScrollCoverPhotoViewEventSubscriber;
import com.facebook.timeline.event.NavigationEvents$PreScrollCoverPhotoViewEvent;
import com.facebook.timeline.header.TimelineEditPhotoHelper;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.profilepiccoverphotoupload.UploadProfilePicListener;
import com.google.common.base.Supplier;

import javax.inject.Inject;

public class TimelineCoverPhotoController implements TimelineController {

  /**
   * These fields are package-private and final, and the anonymous subscribers below read them
   * through the enclosing controller rather than copying them at registration.
   */
  final Activity activity;
  final TimelineAnalyticsLogger analyticsLogger;
  final TimelineContext timelineContext;
  final Supplier<TimelineEditPhotoHelper> editPhotoHelperSupplier;
  final TimelineHeaderUserData userData;
  final UploadProfilePicListener uploadListener;

  @Inject
  public TimelineCoverPhotoController(
      @Assisted Activity activity,
      @Assisted TimelineAnalyticsLogger analyticsLogger,
      @Assisted TimelineContext timelineContext,
      @Assisted Supplier<TimelineEditPhotoHelper> editPhotoHelperSupplier,
      @Assisted TimelineHeaderUserData userData,
      @Assisted UploadProfilePicListener uploadListener) {
    this.activity = activity;
    this.analyticsLogger = analyticsLogger;
    this.timelineContext = timelineContext;
    this.editPhotoHelperSupplier = editPhotoHelperSupplier;
    this.userData = userData;
    this.uploadListener = uploadListener;
  }

  @Override
  public final void registerEventSubscribers(FbEventSubscriberListManager fbEventSubscriberListManager) {
    // The relationship type is computed on every click from whatever userData and timelineContext
    // return at that time, not cached when the subscriber is added.
    fbEventSubscriberListManager.add(new TimelineHeaderImagesEvents$CoverPhotoClickEventSubscriber() {
      @Override
      public final void handleEvent(TimelineHeaderImagesEvents$CoverPhotoClickEvent event) {
        logCoverPhotoClick();
      }

      private void logCoverPhotoClick() {
        analyticsLogger.logCoverPhotoClick(
            timelineContext.getProfileId(),
            RelationshipType.getRelationshipType(
                timelineContext.isViewerSelf(),
                userData.getFriendshipStatus(),
                userData.getSubscribeStatus()));
      }
    });

    fbEventSubscriberListManager.add(new NavigationEvents$PreScrollCoverPhotoViewEventSubscriber() {
      @Override
      public final void handleEvent(NavigationEvents$PreScrollCoverPhotoViewEvent event) {
        logPreScrollCoverPhotoView();
      }

      private void logPreScrollCoverPhotoView() {
        analyticsLogger.logPreScrollCoverPhotoView(
            timelineContext.getProfileId(),
            RelationshipType.getRelationshipType(
                timelineContext.isViewerSelf(),
                userData.getFriendshipStatus(),
                userData.getSubscribeStatus()));
      }
    });

    // The supplier is called inside each handler rather than once at registration, so no helper is
    // obtained until a cover photo edit or upload event arrives.
    fbEventSubscriberListManager.add(new EditPhotoEvents$CoverPhotoEditClickedEventSubscriber() {
      @Override
      public final void handleEvent(EditPhotoEvents$CoverPhotoEditClickedEvent event) {
        openEditPhoto();
      }

      private void openEditPhoto() {
        editPhotoHelperSupplier.get().editCoverPhoto();
      }
    });

    fbEventSubscriberListManager.add(new EditPhotoEvents$CoverPhotoUploadClickedEventSubscriber() {
      @Override
      public final void handleEvent(EditPhotoEvents$CoverPhotoUploadClickedEvent event) {
        uploadCoverPhoto();
      }

      private void uploadCoverPhoto() {
        // Unlike editCoverPhoto, upload is given the activity and the upload listener that the
        // constructor stored.
        editPhotoHelperSupplier.get().uploadCoverPhoto(activity, uploadListener);
      }
    });
  }
}
