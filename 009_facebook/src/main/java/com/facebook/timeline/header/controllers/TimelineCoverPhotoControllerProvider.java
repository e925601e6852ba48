/*
 * Builds a TimelineCoverPhotoController from six objects supplied by the caller. The static
 * factory passes them straight to the constructor in the same order and uses none of the inherited
 * assisted-provider lookups, so every dependency, including the edit photo helper supplier, must
 * come from the caller; each call returns a new controller.
 */
package com.facebook.timeline.header.controllers;

import android.app.Activity;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.header.TimelineEditPhotoHelper;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.profilepiccoverphotoupload.UploadProfilePicListener;
import com.google.common.base.Supplier;

public class TimelineCoverPhotoControllerProvider
    extends AbstractAssistedProvider<TimelineCoverPhotoController> {
  public static TimelineCoverPhotoController createCoverPhotoController(
      Activity activity,
      TimelineAnalyticsLogger analyticsLogger,
      TimelineContext timelineContext,
      Supplier<TimelineEditPhotoHelper> editPhotoHelperSupplier,
      TimelineHeaderUserData userData,
      UploadProfilePicListener uploadListener) {
    return new TimelineCoverPhotoController(
        activity,
        analyticsLogger,
        timelineContext,
        editPhotoHelperSupplier,
        userData,
        uploadListener);
  }
}
