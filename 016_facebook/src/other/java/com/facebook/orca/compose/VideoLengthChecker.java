/*
 * Checks whether a picked video falls below a minimum duration and, if so, shows an explanatory
 * alert. checkVideoLength runs the metadata extraction on the background listening executor and
 * delivers the result to a VideoLengthCheckCallback on the UI-thread executor. The callback then
 * hands the duration back here. When the duration is below the threshold, the dialog is shown and
 * its display is logged. Dismissing the dialog with OK or cancelling it runs the optional
 * follow-up function.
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
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Util class to check video length. Show informational dialog if the length is too short.
 */
public class VideoLengthChecker {

  /**
   * Strict lower bound used by isTooShort, so 999 counts as too short and 1000 does not.
   */
  static final long MIN_VIDEO_DURATION = 1000l;

  private final QuickExperimentController experimentController;
  private final Context context;
  private final NavigationLogger navigationLogger;
  /**
   * Package-private so the anonymous extraction task can read it.
   */
  final VideoMetadataExtractor videoMetadataExtractor;
  /**
   * Receives the future's callback, so the dialog is built on this executor rather than the
   * extraction thread.
   */
  private final ExecutorService uiThreadExecutor;
  private final ListeningExecutorService listeningExecutor;
  /**
   * Package-private because VideoLengthCheckCallback reports extraction failures through it.
   */
  final FbErrorReporter errorReporter;

  /**
   * Each call builds a new checker through createInstance, since no cached instance is kept here.
   */
  public static final VideoLengthChecker getInstance(final InjectorLike injector) {
    return createInstance(injector);
  }

  private static VideoLengthChecker createInstance(final InjectorLike injector) {
    return new VideoLengthChecker(
        injector.getInstance(QuickExperimentController.class),
        injector.getInstance(Context.class),
        NavigationLogger.getInstance(injector),
        DefaultVideoMetadataExtractor.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        injector.getInstance(FbErrorReporter.class));
  }

  @Inject
  public VideoLengthChecker(
      QuickExperimentController experimentController,
      Context context,
      NavigationLogger navigationLogger,
      VideoMetadataExtractor videoMetadataExtractor,
      @ForUiThread ExecutorService uiThreadExecutor,
      @DefaultExecutorService ListeningExecutorService listeningExecutor,
      FbErrorReporter errorReporter) {
    this.experimentController = experimentController;
    this.context = context;
    this.navigationLogger = navigationLogger;
    this.videoMetadataExtractor = videoMetadataExtractor;
    this.uiThreadExecutor = uiThreadExecutor;
    this.listeningExecutor = listeningExecutor;
    this.errorReporter = errorReporter;
  }

  public boolean isTooShort(long duration) {
    return duration < MIN_VIDEO_DURATION;
  }

  /**
   * Public variant with no follow-up, so closing the dialog triggers nothing beyond dismissal.
   */
  public void showTooShortDialog(AnalyticsTag eventTag) {
    showTooShortDialog(eventTag, Optional.<Function<Void, Void>>absent());
  }

  private void showTooShortDialog(
      AnalyticsTag eventTag,
      Function<Void, Void> whenCanceledOrOk) {
    // Guava's Optional.of rejects null, so callers of this overload must pass a real function.
    showTooShortDialog(eventTag, Optional.of(whenCanceledOrOk));
  }

  private void showTooShortDialog(
      AnalyticsTag eventTag,
      Optional<Function<Void, Void>> whenCanceledOrOk) {
    String dialogTitle = context.getString(R.string.video_picking_error_title_video_too_short);
    String dialogMessage = context.getString(R.string.video_picking_error_desc_video_too_short);
    // The fixed MESSENGER_VIDEO_TOO_SHORT_DIALOG tag is what gets logged; eventTag only records
    // where the request came from.
    showAlertDialog(
        eventTag,
        whenCanceledOrOk,
        dialogTitle,
        dialogMessage,
        AnalyticsTag.MESSENGER_VIDEO_TOO_SHORT_DIALOG);
  }

  /**
   * The OK and cancel paths call the same function with a null argument. Either path reaches the
   * follow-up exactly once per dialog, and only if one was supplied.
   */
  private void showAlertDialog(
      AnalyticsTag eventTag,
      final Optional<Function<Void, Void>> whenCanceledOrOk,
      String dialogTitle,
      String dialogMessage,
      AnalyticsTag logTag) {
    new FbAlertDialogBuilder(context)
        .setTitle(dialogTitle)
        .setMessage(dialogMessage)
        .setPositiveButton(
            android.R.string.ok,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (whenCanceledOrOk.isPresent()) {
                  whenCanceledOrOk.get().apply(null);
                }
              }
            })
        .setOnCancelListener(
            new DialogInterface.OnCancelListener() {
              @Override
              public void onCancel(DialogInterface dialog) {
                if (whenCanceledOrOk.isPresent()) {
                  whenCanceledOrOk.get().apply(null);
                }
              }
            })
        .show();

    // Logging happens right after show(), not when the user responds. It records the dialog tag
    // with a map linking "from_module" to the caller's tag.
    navigationLogger.logNavigation(logTag, true, Collections.singletonMap("from_module", eventTag));
  }

  public void checkVideoLength(
      final Uri videoUri,
      final AnalyticsTag tag,
      final Function<Void, Void> whenCanceledOrOk) {
    // The extraction runs on listeningExecutor, while the callback is attached with
    // uiThreadExecutor so that its success or failure handling runs there.
    Futures.addCallback(
        listeningExecutor.submit(
            new Callable<Long>() {
              @Override
              public Long call() throws Exception {
                return videoMetadataExtractor.extractDuration(videoUri);
              }
            }),
        new VideoLengthCheckCallback(this, tag, whenCanceledOrOk),
        uiThreadExecutor);
  }

  /**
   * Shows the dialog only for durations below MIN_VIDEO_DURATION. For longer videos nothing
   * happens, and whenCanceledOrOk is not called on this path.
   */
  void checkLengthAndShow(
      Long duration,
      AnalyticsTag tag,
      Function<Void, Void> whenCanceledOrOk) {
    if (isTooShort(duration)) {
      showTooShortDialog(tag, whenCanceledOrOk);
     }
  }
}
