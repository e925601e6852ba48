/*
 * Checks a picked video's length in the background and shows a "video too short" alert when it is
 * under one second. checkVideoLength submits metadata extraction to the background executor and
 * delivers the duration on the UI executor, where a short video opens the alert. Dismissing that
 * alert by OK or by cancel runs the caller's callback. Videos long enough trigger nothing.
 * Extraction failures go only to the error reporter.
 */
package com.facebook.orca.compose;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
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
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class VideoLengthChecker
{
  final VideoMetadataExtractor metadataExtractor;
  private final ExecutorService uiExecutor;
  private final ListeningExecutorService backgroundExecutor;
  private final Context context;
  private final NavigationLogger navigationLogger;
  final FbErrorReporter errorReporter;
  private final QuickExperimentController quickExperimentController;

  private static VideoLengthChecker createInstance(InjectorLike injector)
  {
    return new VideoLengthChecker((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector), (Context) injector.getInstance(Context.class), (NavigationLogger) NavigationLogger.getInstance(injector), (VideoMetadataExtractor) DefaultVideoMetadataExtractor.getInstance(injector), (ExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector), (ListeningExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector), (FbErrorReporter) FbErrorReporterImpl.getInstance(injector));
  }

  /**
   * Each call builds a fresh checker from the injector; nothing is cached.
   */
  public static VideoLengthChecker getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  @Inject
  public VideoLengthChecker(QuickExperimentController quickExperimentController, Context context, NavigationLogger navigationLogger, VideoMetadataExtractor metadataExtractor, @ForUiThread ExecutorService uiExecutor, @DefaultExecutorService ListeningExecutorService backgroundExecutor, FbErrorReporter errorReporter)
  {
    this.quickExperimentController = quickExperimentController;
    this.context = context;
    this.navigationLogger = navigationLogger;
    this.metadataExtractor = metadataExtractor;
    this.uiExecutor = uiExecutor;
    this.backgroundExecutor = backgroundExecutor;
    this.errorReporter = errorReporter;
  }

  // Videos shorter than one second are rejected.
  private static boolean isTooShort(long durationMs)
  {
    // For example, 999 returns true and 1000 returns false, so exactly one second is accepted.
    return durationMs < 1000L;
  }

  private void showTooShortDialog(AnalyticsTag fromModule, Function<Void, Void> callback)
  {
    showTooShortDialogWithOptional(fromModule, Optional.of(callback));
  }

  /**
   * The callback is taken as an Optional so that showAlertDialog can run it only when one is
   * present.
   */
  private void showTooShortDialogWithOptional(AnalyticsTag fromModule, Optional<Function<Void, Void>> callback)
  {
    showAlertDialog(fromModule, callback, this.context.getString(R.string.video_picking_error_title_video_too_short), this.context.getString(R.string.video_picking_error_desc_video_too_short), AnalyticsTag.MESSENGER_VIDEO_TOO_SHORT_DIALOG);
  }

  /**
   * OK and cancel (back press or a tap outside the dialog) both run the callback, so the caller
   * goes on either way. An impression is logged right after show() with the source module as
   * "from_module".
   */
  private void showAlertDialog(AnalyticsTag fromModule, final Optional<Function<Void, Void>> callback, String title, String message, final AnalyticsTag dialogTag)
  {
    new FbAlertDialogBuilder(this.context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        if (callback.isPresent())
          callback.get().apply(null);
      }
    }).setOnCancelListener(new DialogInterface.OnCancelListener()
    {
      @Override
      public void onCancel(DialogInterface dialog)
      {
        if (callback.isPresent())
          callback.get().apply(null);
      }
    }).show();
    this.navigationLogger.logImpression(dialogTag, true, Collections.singletonMap("from_module", fromModule));
  }

  /**
   * This returns at once. The duration is read on the background executor, and the result is
   * handled on uiExecutor because the alert dialog has to be built on the UI thread.
   */
  public final void checkVideoLength(final Uri uri, final AnalyticsTag fromModule, final Function<Void, Void> callback)
  {
    Futures.addCallback(this.backgroundExecutor.submit(new Callable<Long>()
    {
      @Override
      public Long call() throws Exception
      {
        return Long.valueOf(VideoLengthChecker.this.metadataExtractor.extractMetadata(uri).durationMs);
      }
    }), new FutureCallback<Long>()
    {
      @Override
      public final void onSuccess(Long durationMs)
      {
        VideoLengthChecker.this.onVideoLengthKnown(durationMs, fromModule, callback);
      }

      @Override
      public final void onFailure(Throwable throwable)
      {
        // When extraction throws, the error is only reported: no dialog is shown and the callback
        // is never run.
        VideoLengthChecker.this.errorReporter.report("video_length_retreval_category", "Failed to get meta data for video", throwable);
      }
    }
    , this.uiExecutor);
  }

  /**
   * A duration of 1000 ms or more does nothing, so the callback runs only after a too-short dialog
   * is dismissed.
   */
  private void onVideoLengthKnown(Long durationMs, AnalyticsTag fromModule, Function<Void, Void> callback)
  {
    if (isTooShort(durationMs.longValue()))
      showTooShortDialog(fromModule, callback);
  }
}
