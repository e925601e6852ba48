/*
 * Downloads a subtitle file over HTTPS in the background and reports the outcome on the subtitle
 * event bus. download queues a task on the executor. The task streams the response into a temp
 * file in the app's private srt_temp directory, then renames that file onto the target path.
 * Success posts an event carrying the final file. An IO error or a failed rename posts a failure
 * event instead, and the temp file is deleted. getInstance builds a new downloader on every call
 * rather than caching one.
 */
package com.facebook.video.subtitles.downloader;

import android.content.Context;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadEventBus;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadFailedEvent;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadSucceededEvent;
import com.google.common.base.Preconditions;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

public class SingleSubtitleDownloader {

  /*package*/ final FbErrorReporter errorReporter;
  /*package*/ final SubtitleDownloadEventBus eventBus;

  /**
   * Gives temp files distinct prefixes such as subtitles1 and subtitles2; createTempFile also adds
   * its own unique part to each name.
   */
  static int counter = 0;
  private final ExecutorService executor;

  private final Context context;

  private static SingleSubtitleDownloader create(InjectorLike injector) {
    return new SingleSubtitleDownloader(
        injector.getInstance(Context.class),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        injector.getInstance(FbErrorReporter.class),
        SubtitleDownloadEventBus.getInstance(injector));
  }

  /**
   * Returns a fresh downloader each time; only its dependencies may be shared.
   */
  public static SingleSubtitleDownloader getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Inject
  public SingleSubtitleDownloader(
      Context context,
      @DefaultExecutorService ExecutorService executor,
      FbErrorReporter errorReporter,
      SubtitleDownloadEventBus eventBus) {
    this.context = context;
    this.executor = executor;
    this.errorReporter = errorReporter;
    this.eventBus = eventBus;
  }

  public void download(final String localFile, final String remoteLocation) {
    // A null URL fails immediately on the caller's thread with IllegalArgumentException; later
    // failures arrive only as events.
    Preconditions.checkArgument(remoteLocation != null);
    executor.execute(new Runnable() {
      @Override
      public void run() {

        File tempFile = null;
        File downloadedFile = null;
        OutputStream output = null;
        InputStream response = null;
        HttpsURLConnection urlConnection = null;

        try {
          counter = counter + 1;
          tempFile = File.createTempFile("subtitles" + counter, ".tmp", getTempDir());
          output = new FileOutputStream(tempFile);

          URL url = new URL(remoteLocation);
          urlConnection = (HttpsURLConnection) url.openConnection();
          // A connect or read stalled past 15 seconds throws an IOException, which ends in the
          // failure event.
          urlConnection.setConnectTimeout(15000);
          urlConnection.setReadTimeout(15000);
          urlConnection.setRequestMethod("GET");
          response = urlConnection.getInputStream();

          IOUtils.copy(response, output);

          downloadedFile = new File(localFile);
          final File tmpFile = tempFile;
          // When renameTo returns false, checkState throws IllegalStateException, which is caught
          // below and reported as a failure.
          Preconditions.checkState(
              tempFile.renameTo(downloadedFile),
              "Failed to rename " + tmpFile.getAbsolutePath() + " to " +
                  downloadedFile.getAbsolutePath());
          // Clearing this keeps the finally block from deleting the renamed file, because
          // deleteQuietly does nothing on null.
          tempFile = null;
        } catch (IOException e) {
          // Returning here skips the success event; the finally block still runs cleanup.
          eventBus.post(new SubtitleDownloadFailedEvent());
          return;
        } catch (IllegalStateException e) {
          eventBus.post(new SubtitleDownloadFailedEvent());
          return;
        } finally {
          // Runs on every path; closeQuietly ignores streams that are still null because the
          // failure came before they were opened.
          if (urlConnection != null) {
            urlConnection.disconnect();
          }
          IOUtils.closeQuietly(response);
          IOUtils.closeQuietly(output);
          FileUtils.deleteQuietly(tempFile);
        }
        // Reached only when no exception was thrown, so downloadedFile is the renamed, complete
        // file.
        eventBus.post(new SubtitleDownloadSucceededEvent(downloadedFile));
      }
    });
  }

  public File getTempDir() {
    // getDir creates the directory if it is missing, and MODE_PRIVATE keeps it readable only by
    // this app.
    return this.context.getDir("srt_temp", Context.MODE_PRIVATE);
  }
}
