/*
 * Starts subtitle downloads in the background. download checks the URI, then hands a runnable
 * carrying this object, the URI and the language code to the injected executor, so it returns at
 * once. The runnable can reach the package-visible event bus and error reporter fields and the
 * private directory that getTempDirectory returns.
 */
package com.facebook.video.subtitles.downloader;

import android.content.Context;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadEventBus;
import com.google.common.base.Preconditions;

import java.io.File;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class SingleSubtitleDownloader {
  static int counter = 0;
  final SubtitleDownloadEventBus eventBus;
  final FbErrorReporter errorReporter;
  private final Context context;
  private final ExecutorService executorService;

  /**
   * Builds a new downloader from the injector's context, default executor, error reporter and
   * event bus.
   */
  private static SingleSubtitleDownloader createInstance(InjectorLike injector) {
    return new SingleSubtitleDownloader(injector.getInstance(Context.class), ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector), FbErrorReporterImpl.getInstance(injector), SubtitleDownloadEventBus.getInstance(injector));
  }

  @Inject
  public SingleSubtitleDownloader(Context context, @DefaultExecutorService ExecutorService executorService, FbErrorReporter errorReporter, SubtitleDownloadEventBus eventBus) {
    this.context = context;
    this.executorService = executorService;
    this.errorReporter = errorReporter;
    this.eventBus = eventBus;
  }

  public void download(String languageCode, String downloadUri) {
    // A null URI throws IllegalArgumentException here, on the caller's thread; languageCode is not
    // checked.
    Preconditions.checkArgument(downloadUri != null);
    this.executorService.execute(new SingleSubtitleDownloader$1(this, downloadUri, languageCode));
  }

  public File getTempDirectory() {
    // Mode 0 is Context.MODE_PRIVATE; Android creates this app-private directory on first use and
    // returns the same one afterwards.
    return this.context.getDir("srt_temp", 0);
  }

  /**
   * Nothing is cached, so every call returns a fresh downloader.
   */
  public static SingleSubtitleDownloader getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
