/*
 * Decides whether a video's estimated upload size exceeds the allowed maximum and offers the user
 * a dialog to edit it. isTooBig does the comparison from VideoMetadata, and showTooBigDialog is
 * the caller's follow-up. The dialog runs the supplied function only when the user picks edit, and
 * it is logged each time it appears.
 */
package com.facebook.messaging.media.picking;

import android.content.Context;

import com.facebook.R;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.media.upload.MaxVideoSizeHelper;
import com.facebook.messaging.media.upload.MessagesVideoSizeEstimator;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.facebook.videocodec.base.VideoMetadata;
import com.google.common.base.Function;

import java.util.Collections;

import javax.inject.Inject;

public class VideoSizeChecker {
  private final MessagesVideoSizeEstimator videoSizeEstimator;
  private final Context context;
  private final NavigationLogger navigationLogger;
  private final MaxVideoSizeHelper maxVideoSizeHelper;

  @Inject
  public VideoSizeChecker(
      MessagesVideoSizeEstimator videoSizeEstimator,
      Context context,
      NavigationLogger navigationLogger,
      MaxVideoSizeHelper maxVideoSizeHelper) {
    this.videoSizeEstimator = videoSizeEstimator;
    this.context = context;
    this.navigationLogger = navigationLogger;
    this.maxVideoSizeHelper = maxVideoSizeHelper;
  }

  private static VideoSizeChecker createInstance(InjectorLike injector) {
    return new VideoSizeChecker(
        MessagesVideoSizeEstimator.getInstance(injector),
        injector.getInstance(Context.class),
        NavigationLogger.getInstance(injector),
        MaxVideoSizeHelper.getInstance(injector));
  }

  public static VideoSizeChecker getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public final boolean isTooBig(VideoMetadata metadata) {
    // The comparison is strict: a 26,000,000-byte estimate against a 25,000,000-byte maximum is
    // too big, while an estimate exactly equal to the maximum is not.
    return videoSizeEstimator.estimate(metadata, -1, -2).estimatedSizeBytes
        > maxVideoSizeHelper.getMaxVideoSize();
  }

  public final void showTooBigDialog(final Function<Void, Void> startVideoEditFunc, AnalyticsTag tag) {
    // Cancel only closes the dialog; edit closes it and then applies startVideoEditFunc with null.
    new FbAlertDialogBuilder(context)
      .setTitle(R.string.video_too_big_title)
      .setMessage(R.string.please_edit_video_text)
      .setNegativeButton(android.R.string.cancel, new VideoSizeChecker$2(this))
      .setPositiveButton(R.string.edit_video, new VideoSizeChecker$1(this, startVideoEditFunc))
      .show();
    // Logged right after the dialog is shown, with the caller's tag under "fromModule".
    navigationLogger.logDialogShown(
        AnalyticsTag.MESSENGER_VIDEO_TOO_BIG_DIALOG,
        true,
        Collections.singletonMap("fromModule", (Object) tag));
  }
}
