/*
 * Checks whether a picked video is at least one second long. If it is not, shows a modal error
 * dialog and logs that the dialog was shown. checkVideoLength reads the duration on the background
 * executor, then hands the result to onVideoLengthRetrieved on the UI executor. That method
 * decides through isTooShort and routes to the dialog helpers. Both dialog helpers lead into
 * showErrorDialog, which runs an optional callback whether the user taps OK or cancels.
 * getInstance builds a new checker from the injector on each call.
 */
package com.facebook.orca.compose;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.facebook.videocodec.base.VideoMetadataExtractor;
import com.facebook.videocodec.extract.DefaultVideoMetadataExtractor;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class VideoLengthChecker {

  private final QuickExperimentController quickExperimentController;
  final VideoMetadataExtractor metadataExtractor;
  final FbErrorReporter errorReporter;
  private final Context context;
  private final NavigationLogger navigationLogger;
  private final ExecutorService uiExecutor;
  private final ListeningExecutorService backgroundExecutor;

  @Inject
  public VideoLengthChecker(
      QuickExperimentController quickExperimentController,
      Context context,
      NavigationLogger navigationLogger,
      VideoMetadataExtractor metadataExtractor,
      @ForUiThread ExecutorService uiExecutor,
      @DefaultExecutorService ListeningExecutorService backgroundExecutor,
      FbErrorReporter errorReporter) {
    this.quickExperimentController = quickExperimentController;
    this.context = context;
    this.navigationLogger = navigationLogger;
    this.metadataExtractor = metadataExtractor;
    this.uiExecutor = uiExecutor;
    this.backgroundExecutor = backgroundExecutor;
    this.errorReporter = errorReporter;
  }

  /**
   * The comparison is strict: 999 ms counts as too short, while exactly 1000 ms passes.
   */
  public boolean isTooShort(long durationMs) {
    return durationMs < 1000;
  }

  /**
   * Shows the dialog with no callback, so closing it has no further effect.
   */
  public void showTooShortError(AnalyticsTag tag) {
    showTooShortErrorDialog(tag, Optional.<Function<Void, Void>>absent());
  }

  /**
   * Wraps the retry callback in an Optional so it shares showTooShortErrorDialog with the path
   * that has no callback.
   */
  private void showTooShortErrorWithCallback(
      AnalyticsTag tag,
      Function<Void, Void> retryCallback) {
    showTooShortErrorDialog(tag, Optional.of(retryCallback));
  }

  private void showTooShortErrorDialog(
      AnalyticsTag tag,
      Optional<Function<Void, Void>> callback) {
    showErrorDialog(
          tag,
          callback,
          context.getString(R.string.video_picking_error_title_video_too_short),
          context.getString(R.string.video_picking_error_desc_video_too_short),
          AnalyticsTag.MESSENGER_VIDEO_TOO_SHORT_DIALOG);
  }

  /**
   * One optional callback backs both listeners, so tapping OK and cancelling the dialog behave
   * alike. An absent callback makes both no-ops. The shown event is logged under the dialog's own
   * tag, with the caller's tag passed as "from_module".
   */
  private void showErrorDialog(
      AnalyticsTag tag,
      final Optional<Function<Void, Void>> callback,
      String title,
      String desc,
      AnalyticsTag dialogPromptTag) {
    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface arg0) {
            if (callback.isPresent()) {
              callback.get().apply(null);
            }
          }
        };

    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int buttonPosition) {
            if (callback.isPresent()) {
              callback.get().apply(null);
            }
          }
        };

    new FbAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(desc)
        .setPositiveButton(android.R.string.ok, onClickListener)
        .setOnCancelListener(cancelListener)
        .show();

    navigationLogger.logDialogShown(dialogPromptTag, true, Collections.<String, Object>singletonMap("from_module", tag));
  }

  /**
   * Reads the video's duration in the background and shows an error to the user if it is too short.
   */
  public void checkVideoLength(
      final Uri uri,
      final AnalyticsTag tag,
      final Function<Void, Void> cancelSendCallback) {
    // Metadata extraction runs on the background executor, so the caller's thread does not wait
    // while the file is read.
    ListenableFuture<Long> future = backgroundExecutor.submit(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        return metadataExtractor.extract(uri).durationMs;
      }
    });

    // Both callbacks run on the UI executor because the success path may build and show a dialog.
    Futures.addCallback(future, new FutureCallback<Long>() {
      @Override
      public void onSuccess(Long durationMs) {
        onVideoLengthRetrieved(durationMs, tag, cancelSendCallback);
      }

      // A failure only produces an error report. No dialog is shown and cancelSendCallback is
      // never invoked.
      @Override
      public void onFailure(Throwable throwable) {
        errorReporter.reportError(
            "video_length_retreval_category", "Failed to get meta data for video", throwable);
      }
    }, uiExecutor);
  }

  /**
   * Called from the success path. For a too-short video, cancelSendCallback goes to the dialog and
   * runs once the user taps OK or cancels. For any other length nothing happens.
   */
  void onVideoLengthRetrieved(Long durationMs, AnalyticsTag tag,
      Function<Void, Void> cancelSendCallback) {
    if (isTooShort(durationMs)) {
      showTooShortErrorWithCallback(tag, cancelSendCallback);
    }
  }

  /**
   * Each dependency is pulled from the injector and cast where needed to the constructor's
   * parameter types.
   */
  private static VideoLengthChecker createFromInjector(InjectorLike injector) {
    return new VideoLengthChecker(
        injector.getInstance(QuickExperimentController.class),
        injector.getInstance(Context.class),
        NavigationLogger.getInstance(injector),
        (VideoMetadataExtractor) DefaultVideoMetadataExtractor.getInstance(injector),
        (ExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector));
  }

  public static VideoLengthChecker getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }
}
