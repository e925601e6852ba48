/*
 * Checks that a picked video lasts at least one second; when it does not, shows an alert and logs
 * that dialog for analytics. checkVideoLength submits a duration lookup to the background executor
 * and attaches a callback that runs on the UI-thread executor. That keeps the lookup off the main
 * thread while any dialog is shown on it. The success callback hands the length back to this
 * checker, and metadata failures are soft-reported. handleVideoLength compares a length with the
 * minimum and shows the too-short dialog. Instances are built from the injector through
 * getInstance.
 */
package com.facebook.orca.compose;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.facebook.R;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.facebook.videocodec.base.VideoMetadataExtractor;
import com.facebook.videocodec.extract.DefaultVideoMetadataExtractor;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Collections;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Class responsible for checking that a video is not too short, and providing feedback
 * when the video length is invalid.
 */
public class VideoLengthChecker {

  /**
   * Threshold in milliseconds: a video of 999 ms counts as too short, and one of exactly 1000 ms
   * does not.
   */
  private static final long MINIMAL_VIDEO_LENGTH_IN_MILLIS = 1000L;

  final VideoMetadataExtractor videoMetadataExtractor;
  private final Context context;
  /**
   * Callbacks from the duration future run here, which keeps dialog creation on the UI thread.
   */
  private final ExecutorService uiExecutor;
  private final ListeningExecutorService backgroundExecutor;
  final FbErrorReporter errorReporter;
  private final NavigationLogger navigationLogger;

  @Inject
  public VideoLengthChecker(
      Context context,
      NavigationLogger navigationLogger,
      VideoMetadataExtractor videoMetadataExtractor,
      @ForUiThread ExecutorService uiExecutor,
      @DefaultExecutorService ListeningExecutorService backgroundExecutor,
      FbErrorReporter errorReporter) {
    this.context = context;
    this.navigationLogger = navigationLogger;
    this.videoMetadataExtractor = videoMetadataExtractor;
    this.uiExecutor = uiExecutor;
    this.backgroundExecutor = backgroundExecutor;
    this.errorReporter = errorReporter;
  }

  private static boolean isTooShort(long durationMillis) {
    return durationMillis < MINIMAL_VIDEO_LENGTH_IN_MILLIS;
  }

  /**
   * Wraps the callback in Optional.of, which throws if the callback is null, so a null callback
   * fails here rather than at dismissal.
   */
  private void showTooShortDialog(AnalyticsTag fromModule,
      Function<Void, Void> onDismissCallback) {
    showTooShortDialog(fromModule, Optional.of(onDismissCallback));
  }


  private void showTooShortDialog(AnalyticsTag fromModule,
      Optional<Function<Void, Void>> onDismissCallback) {
    showAlertDialog(
        fromModule,
        onDismissCallback,
        context.getString(R.string.video_picking_error_title_video_too_short),
        context.getString(R.string.video_picking_error_desc_video_too_short),
        AnalyticsTag.MESSENGER_VIDEO_TOO_SHORT_DIALOG);
  }


  private void showAlertDialog(final AnalyticsTag fromModule,
      final Optional<Function<Void, Void>> onDismissCallback,
      final String title,
      final String message,
      final AnalyticsTag alertDialogTag) {
    // The OK button and the dismiss listener each invoke the callback when one is present, passing
    // null as the Void argument.
    new FbAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (onDismissCallback.isPresent()) {
                  onDismissCallback.get().apply(null);
                }
              }
            })
        .setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            if (onDismissCallback.isPresent()) {
              onDismissCallback.get().apply(null);
            }
          }
        })
        .show();

    // Logs the dialog tag, with the calling module under the from_module key, right after show
    // returns rather than when the user responds.
    navigationLogger.logDialog(
        alertDialogTag,
        true,
        Collections.singletonMap("from_module", fromModule));
  }

  /**
   * Checks the duration of the given video and shows an error dialog when it is too short.
   *
   * @param videoUri The Uri of the video file that we're checking
   * @param fromModule The analytics tag for UI that this checker was called from
   * @param onDismissCallback A function that will get invoked whenever the user dismisses a
   *     "video too short" dialog
   */
  public final void checkVideoLength(
      final Uri videoUri,
      final AnalyticsTag fromModule,
      final Function<Void, Void> onDismissCallback) {
    // The lookup runs on the background executor. The method returns before the length is known,
    // and the future is the only link to the later dialog.
    ListenableFuture<Long> lengthFuture =
        backgroundExecutor.submit(new VideoLengthChecker$3(this, videoUri));

    // Passing uiExecutor makes onSuccess and onFailure run on that executor rather than on the
    // background thread that completed the future.
    Futures.addCallback(lengthFuture,
        new VideoLengthChecker$4(this, fromModule, onDismissCallback), uiExecutor);
  }

  /**
   * Shows the too-short dialog for a length under the minimum and does nothing otherwise. length
   * is unboxed for the comparison, so a null length throws.
   */
  void handleVideoLength(
      Long length,
      final AnalyticsTag fromModule,
      final Function<Void, Void> onDismissCallback) {
    if (isTooShort(length)) {
      showTooShortDialog(fromModule, onDismissCallback);
    }
  }

  /**
   * Pulls each dependency from the injector in constructor order: the Context, the navigation
   * logger, the default metadata extractor, the UI-thread and default executors, and the error
   * reporter.
   */
  private static VideoLengthChecker createInstance(InjectorLike injector) {
    return new VideoLengthChecker(
        (Context) injector.getInstance(Context.class),
        NavigationLogger.getInstance(injector),
        DefaultVideoMetadataExtractor.getInstance(injector),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector));
  }


  /**
   * Each call builds a fresh checker; no instance is cached here.
   */
  public static VideoLengthChecker getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

}
