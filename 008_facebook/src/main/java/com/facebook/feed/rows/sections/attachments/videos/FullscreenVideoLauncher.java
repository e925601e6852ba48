/*
 * Starts fullscreen playback of the delegate's video behind a confirmation dialog that
 * ZeroDialogController shows for the VIDEO_PLAY feature. The constructor prepares the delegate,
 * registers a listener that records where fullscreen playback stopped, and caches the delegate's
 * video. launch shows the dialog, and on confirm the delegate enters fullscreen from the stored
 * seek position. The zeroDialogShown flag blocks repeated launches until the dialog is cancelled
 * or fullscreen exits.
 */
package com.facebook.feed.rows.sections.attachments.videos;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.inject.Assisted;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.facebook.zero.common.ui.ZeroDialogController;
import com.facebook.video.engine.ExitFullScreenResult;

import javax.inject.Inject;

/**
 * Handles launching a fullscreen video.
 */
public class FullscreenVideoLauncher {
  final VideoAttachmentDelegate delegate;
  GraphQLVideo video;
  private final ZeroDialogController zeroDialogController;
  private final Context context;
  private FragmentActivity activity;
  /**
   * Set by launch and cleared on dialog cancel and on fullscreen exit; while it is set, further
   * launch calls return at once.
   */
  boolean zeroDialogShown;

  @Inject
  public FullscreenVideoLauncher(
      FragmentActivity activity,
      @Assisted VideoAttachmentDelegate delegate,
      ZeroDialogController zeroDialogController,
      Context context) {
    this.activity = activity;
    this.delegate = delegate;
    this.delegate.prepare();
    this.zeroDialogController = zeroDialogController;
    this.context = context;
    this.delegate.setFullscreenTransitionListener(new FullscreenTransitionListener() {
      @Override
      public final void onExitFullscreen(ExitFullScreenResult result) {
        zeroDialogShown = false;
        // Stores the exit position on the cached video so the next launch resumes from it. The
        // video field is assigned after this listener is registered, so this relies on an exit
        // arriving only after construction ends.
        video.setSeekPosition(result.currentPosition);
      }
    });
    video = this.delegate.getVideo();
  }

  public final void launch(final View view) {
    if (zeroDialogShown) {
      return;
    }
    zeroDialogShown = true;
    zeroDialogController.setupDialog(
        ZeroFeatureKey.VIDEO_PLAY,
        context.getString(R.string.zero_play_video_dialog_content),
        new ZeroDialogController.Listener() {
          @Override
          public final void onConfirm(Parcelable parcelable) {
            // The clicked view is given to the delegate as the source view before fullscreen is
            // entered.
            delegate.setSourceView(view);
            delegate.enterFullscreen(getSeekPosition(), getResumePosition(), false);
          }

          @Override
          public final void onCancel(Parcelable parcelable) {
            zeroDialogShown = false;
          }
        });
    zeroDialogController.showDialog(ZeroFeatureKey.VIDEO_PLAY, activity.getSupportFragmentManager());
  }

  final int getResumePosition() {
    return getSeekPosition();
  }

  final int getSeekPosition() {
    int seekPos = video.getSeekPosition();
    // A position equal to the full playable length means playback reached the end, so it restarts
    // at 0. For example, 30000 of 30000 ms gives 0, while 12000 of 30000 gives 12000.
    return seekPos == video.getPlayableDurationInMs() ? 0 : seekPos;
  }
}
