/*
 * Runs the check that picked media still exist off the calling thread: filterExistingMedia submits
 * a task to the default ListeningExecutorService and returns its future at once. The
 * PickerSelectionUpdateUtil is held lazily, so it is first resolved inside a submitted task, on an
 * executor thread, when the first check runs.
 */
package com.facebook.photos.simplepicker;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.simplepicker.controller.PickerSelectionUpdateUtil;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Runs the simple picker's work that must stay off the UI thread: checking that picked media
 * still exist on the device.
 */
public class SimplePickerBackgroundTasksController {
  private final Lazy<PickerSelectionUpdateUtil> selectionUpdateUtil;
  private final ListeningExecutorService executorService;

  static SimplePickerBackgroundTasksController createInstance(InjectorLike injector) {
    return new SimplePickerBackgroundTasksController(
        PickerSelectionUpdateUtil.getLazyInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public SimplePickerBackgroundTasksController(
      Lazy<PickerSelectionUpdateUtil> selectionUpdateUtil,
      @DefaultExecutorService ListeningExecutorService executorService) {
    this.selectionUpdateUtil = selectionUpdateUtil;
    this.executorService = executorService;
  }

  /** The given media less those deleted from the device, in their order. */
  public ListenableFuture<ImmutableList<MediaItem>> filterExistingMedia(
      final ImmutableList<MediaItem> mediaItems) {
    // The future completes with the util's filtered list, or fails with whatever the util throws;
    // the task only reads the immutable list it captures.
    return executorService.submit(new Callable<ImmutableList<MediaItem>>() {
      @Override
      public ImmutableList<MediaItem> call() {
        return selectionUpdateUtil.get().filterExistingMedia(mediaItems);
      }
    });
  }
}
