/*
 * Maps upload state to the strings and icons shown in upload notifications, reading every string
 * from Android resources through the given Context. Most methods return one fixed resource.
 * getTitle, getCompleteText and getProgressText choose among resources by the operation's type,
 * its media count or the progress so far. The application name is passed as a format argument into
 * the complete and failed titles.
 */
package com.facebook.photos.upload.manager;

import android.content.Context;

import com.facebook.R;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperation$Type;

import javax.inject.Inject;

public class DefaultUploadNotificationConfiguration implements UploadNotificationConfiguration {
    @Inject
    public DefaultUploadNotificationConfiguration() {
    }

    /**
     * Not part of the overridden interface methods; it supplies the format argument for
     * getCompleteTitle and getFailedTitle.
     */
    public String getApplicationName(Context context) {
        return context.getString(R.string.upload_application_name);
    }

    @Override
    public String getStartText(Context context) {
        return context.getString(R.string.upload_notification_start);
    }

    @Override
    public int getProgressIcon() {
        return R.drawable.sysnotif_loading;
    }

    @Override
    public String getTitle(Context context, UploadOperation uploadOperation) {
        // Passes false for processing, so a VIDEO operation gets the plain video title and never
        // the processing variant.
        return getTitle(context, uploadOperation, Boolean.valueOf(false));
    }

    @Override
    public String getTitle(Context context, UploadOperation uploadOperation, Boolean processing) {
        // Precedence is VIDEO first (with a processing variant when processing is true), then
        // PHOTO_REVIEW, then item count. Only exactly one item gets the singular title, so a count
        // of 0 gets the plural. processing is unboxed only for VIDEO, so a null throws there.
        return context.getString(uploadOperation.getType() == UploadOperation$Type.VIDEO ? processing.booleanValue() ? R.string.upload_notification_title_video_processing : R.string.upload_notification_title_video : uploadOperation.getType() == UploadOperation$Type.PHOTO_REVIEW ? R.string.upload_notification_title_review : uploadOperation.getMediaCount() == 1 ? R.string.upload_notification_title_photo : R.string.upload_notification_title_photos);
    }

    @Override
    public String getWillRetryText(Context context) {
        return context.getString(R.string.upload_will_retry);
    }

    @Override
    public String getCompleteTitle(Context context) {
        return context.getString(R.string.upload_complete_notification_title, getApplicationName(context));
    }

    @Override
    public int getCompleteIcon() {
        return R.drawable.sysnotif_complete;
    }

    @Override
    public String getCompleteText(Context context, UploadOperation uploadOperation) {
        // VIDEO, PROFILE_PIC and COVER_PHOTO share one generic complete text, and PHOTO_REVIEW
        // gets its own. Every other type falls through to the tagging text.
        return (uploadOperation.getType() == UploadOperation$Type.VIDEO || uploadOperation.getType() == UploadOperation$Type.PROFILE_PIC || uploadOperation.getType() == UploadOperation$Type.COVER_PHOTO) ? context.getString(R.string.upload_notification_complete) : uploadOperation.getType() == UploadOperation$Type.PHOTO_REVIEW ? context.getString(R.string.photo_upload_review_notification_complete) : context.getString(R.string.photo_upload_tagging_notification_complete);
    }

    @Override
    public String getFailedTitle(Context context) {
        return context.getString(R.string.upload_notification_failed, getApplicationName(context));
    }

    @Override
    public String getTapToCancelText(Context context) {
        return context.getString(R.string.upload_tap_to_cancel);
    }

    @Override
    public String getTapForOptionsText(Context context) {
        return context.getString(R.string.upload_tap_for_options_notification);
    }

    @Override
    public String getProgressText(Context context, int done, int total) {
        // When done is 0, this shows the start text instead of "0 of n". With done 2 and total 5,
        // for example, it formats the m-of-n string with 2 and 5.
        return done == 0 ? context.getString(R.string.upload_notification_start) : context.getString(R.string.upload_notification_progress_m_of_n, new Object[]{Integer.valueOf(done), Integer.valueOf(total)});
    }
}
