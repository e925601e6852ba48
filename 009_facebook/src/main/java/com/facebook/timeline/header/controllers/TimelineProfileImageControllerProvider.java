/*
 * Creates TimelineProfileImageController instances. The caller passes the six per-screen values,
 * and the gallery launcher and params-factory providers are obtained by passing this provider to
 * their getProvider methods.
 */
package com.facebook.timeline.header.controllers;

import android.app.Activity;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.mediagallery.DefaultMediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.timeline.header.TimelineEditPhotoHelper;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.profilepiccoverphotoupload.UploadProfilePicListener;
import com.google.common.base.Supplier;

public class TimelineProfileImageControllerProvider extends AbstractAssistedProvider<TimelineProfileImageController> {
    /**
     * Each call builds a new controller; the arguments follow the controller constructor's order,
     * with the two providers appended last.
     */
    public final TimelineProfileImageController createController(Activity activity, TimelineAnalyticsLogger analyticsLogger, TimelineContext timelineContext, Supplier<TimelineEditPhotoHelper> editPhotoHelperSupplier, TimelineHeaderUserData userData, UploadProfilePicListener uploadListener) {
        return new TimelineProfileImageController(activity, analyticsLogger, timelineContext, editPhotoHelperSupplier, userData, uploadListener, DefaultMediaGalleryLauncher.getProvider(this), MediaGalleryLauncherParamsFactory.getProvider(this));
    }
}
