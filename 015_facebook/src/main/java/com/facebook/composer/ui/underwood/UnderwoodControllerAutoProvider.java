/*
 * Builds an UnderwoodController by pulling each dependency from the injector in the order of the
 * controller's constructor parameters. Any change to that constructor needs the same change here.
 * Two executors are told apart by annotation: the default background executor service and the
 * UI-thread executor. The maximum photos per upload arrives as a provider rather than an Integer,
 * so its value is read whenever the controller asks for it. Each call to provide() returns a new
 * controller.
 */
package com.facebook.composer.ui.underwood;

import android.content.Context;
import android.view.LayoutInflater;

import com.facebook.bitmaps.ThumbnailMaker;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.ForUiThread;
import com.facebook.composer.abtest.UnderwoodCacheQuickExperimentManager;
import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.composer.analytics.PhotoSequences;
import com.facebook.composer.ui.titlebar.ComposerAttachmentViewUtility;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.annotation.MaxNumberPhotosPerUpload;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.springs.SpringSystem;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ExecutorService;

/**
 * Auto generated provider for {@link UnderwoodController}
 */
public final class UnderwoodControllerAutoProvider
  extends AbstractProvider<UnderwoodController> {
  @Override
  public Object provide() {
    return createController();
  }

  public UnderwoodController createController() {
    return new UnderwoodController(
      getInstance(Context.class),
      getInstance(LayoutInflater.class),
      getInstance(ThumbnailMaker.class),
      getInstanceWithAnnotation(
          ListeningExecutorService.class,
          DefaultExecutorService.class),
      getInstance(TasksManager.class),
      getInstance(
          ComposerAttachmentViewUtility.class),
      getInstance(
          UnderwoodLogger.class),
      getInstance(
          UnderwoodQuickExperimentManager.class),
      getInstance(
          UnderwoodCacheQuickExperimentManager.class),
      getInstance(
          FbSharedPreferences.class),
      getInstance(
          SpringSystem.class),
      getInstance(
          PhotoSequences.class),
      getProviderWithAnnotation(
          Integer.class,
          MaxNumberPhotosPerUpload.class),
      getInstanceWithAnnotation(
          ExecutorService.class,
          ForUiThread.class),
      getInstance(
          FbErrorReporter.class));
  }
}
