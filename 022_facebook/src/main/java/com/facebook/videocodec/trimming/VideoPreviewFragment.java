/*
 * Runs a video trimming screen that pairs a playable preview with a film strip of trim handles,
 * plus labels for the original and the estimated edited duration and size. Once a Uri is set and
 * the fragment is attached, metadata is extracted on the background executor and handed to the UI
 * executor. That step reveals the layout, caps the selectable length by the duration and size
 * limits, fills the labels and starts frame extraction for the film strip. Listener callbacks from
 * both views keep the preview position, the clip time and the trim bounds in step, sharing
 * restartFromStart and the bounds saved at drag start. The layout switches between a vertical and
 * a horizontal arrangement on orientation changes, but only once metadata is known.
 */
package com.facebook.videocodec.trimming;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.futures.FutureAndCallbackHolder;
import com.facebook.common.util.MathUtil;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.video.formatting.VideoStringsFormatter;
import com.facebook.videocodec.base.VideoMetadata;
import com.facebook.videocodec.base.VideoMetadataExtractor;
import com.facebook.videocodec.extract.DefaultVideoMetadataExtractor;
import com.facebook.videocodec.policy.VideoSizeEstimator;
import com.facebook.widget.listview.EmptyListViewItem;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Shows a video preview with a film strip for trimming, together with the duration and size
 * of the original and the edited video.
 */
@TargetApi(10)
public class VideoPreviewFragment extends FbFragment {

  private static final Class<?> selfClass = VideoPreviewFragment.class;

  private VideoStringsFormatter stringsFormatter;
  private VideoSizeEstimator sizeEstimator;
  private VideoMetadataExtractor metadataExtractor;
  private ListeningExecutorService executorService;
  private Executor uiExecutor;
  FbErrorReporter errorReporter;

  /**
   * Called by injectFragmentMembers during onCreate, and every field it sets stays null until
   * then; a later setSizeEstimator call replaces the estimator given here.
   */
  @Inject
  final void injectDependencies(
      VideoStringsFormatter stringsFormatter,
      DefaultVideoSizeEstimator sizeEstimator,
      VideoMetadataExtractor metadataExtractor,
      @DefaultExecutorService ListeningExecutorService executorService,
      @ForUiThread Executor uiExecutor,
      FbErrorReporter errorReporter) {
    this.sizeEstimator = sizeEstimator;
    this.stringsFormatter = stringsFormatter;
    this.metadataExtractor = metadataExtractor;
    this.executorService = executorService;
    this.uiExecutor = uiExecutor;
    this.errorReporter = errorReporter;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectFragment(VideoPreviewFragment.class, this);
  }

  /**
   * 0 or less means no duration limit; it is read only in onMetadataLoaded, so it must be set
   * before the metadata arrives.
   */
  private int maxDurationMs = -1;
  /**
   * The largest estimated size the kept part may have, in bytes; 0 or less means no limit.
   */
  private long maxVideoSizeBytes = -1;
  /**
   * Read only in onViewCreated, which is why setEditingVisible refuses calls once a view exists.
   */
  private boolean editingVisible = false;

  // User interface
  private LinearLayout rootLayout;
  private VideoTrimmingPreviewView previewView;
  private LinearLayout editingContainer;
  VideoTrimmingFilmStripView filmStrip;
  private VideoTrimmingMetadataView originalMetadata;
  private VideoTrimmingMetadataView editedMetadata;
  private EmptyListViewItem emptyView;

  /**
   * The orientation the current layout params were built for; updateLayoutForOrientation does
   * nothing while the device orientation still matches it.
   */
  private int lastOrientation;
  /**
   * When true, the next play first seeks to the start trim point; set when a preview seek begins
   * or playback reaches the end trim, and cleared after a preview seek, a scrubber release or a
   * right trim moved outward.
   */
  private boolean restartFromStart;
  /**
   * Trim bounds captured by saveTrimBounds at drag start and compared in applyTrimAdjustment on
   * release to see which bound moved and in which direction.
   */
  private int lastStartTimeMs;
  private int lastEndTimeMs;

  /**
   * Null until extraction succeeds; updateLayoutForOrientation and updateEditedMetadata return
   * early while it is null, and extractPreviewFrames reads durationMs from it.
   */
  private VideoMetadata metadata;
  /**
   * Read by the background callables when they run, not captured at submit time, so a later
   * setVideoUri affects any task that has not started yet.
   */
  Uri videoUri;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.video_trimming_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    rootLayout = (LinearLayout) findViewById(R.id.video_trimming_layout);

    emptyView = (EmptyListViewItem) findViewById(R.id.empty_item_view);
    previewView = (VideoTrimmingPreviewView) findViewById(R.id.video_trimming_preview);
    editingContainer = (LinearLayout) findViewById(R.id.video_trimming_editing_container);
    filmStrip = (VideoTrimmingFilmStripView) findViewById(R.id.video_trimming_film_strip);
    originalMetadata = (VideoTrimmingMetadataView) findViewById(R.id.video_trimming_original);
    editedMetadata = (VideoTrimmingMetadataView) findViewById(R.id.video_trimming_edited);

    // This only reveals views: with editingVisible false, the three views keep the visibility the
    // inflated layout gives them.
    if (editingVisible) {
      editingContainer.setVisibility(View.VISIBLE);
      originalMetadata.setVisibility(View.VISIBLE);
      editedMetadata.setVisibility(View.VISIBLE);
    }
    previewView.setListener(new VideoTrimmingPreviewView.Listener() {
      @Override
      public void onTogglePlayback() {
        togglePlayback();
      }

      @Override
      public void onSeekStarted() {
        onPreviewSeekStarted();
      }

      @Override
      public void onSeekEnded() {
        onPreviewSeekEnded();
      }
    });
    // Drag start snapshots the bounds, drag end repositions playback, seeks move the preview, and
    // any range change refreshes the edited estimate.
    filmStrip.setListener(new VideoTrimmingFilmStripView.Listener() {
      @Override
      public void onHandleDragStarted(VideoTrimmingFilmStripView.Handle handle) {
        saveTrimBounds(handle);
      };
      @Override
      public void onHandleDragEnded(VideoTrimmingFilmStripView.Handle handle) {
        onHandleReleased(handle);
      }
      @Override
      public void onSeekTo(int trimTimeMs) {
        seekPreviewTo(trimTimeMs);
      }
      @Override
      public void onTrimRangeChanged(int startTimeMs, int endTimeMs) {
        onClipRangeChanged(startTimeMs, endTimeMs);
      }
    });

    // Marks portrait as the arrangement already in place, so the call below rewrites params only
    // for landscape, and only if metadata is already known, as it is when a view is rebuilt.
    lastOrientation = Configuration.ORIENTATION_PORTRAIT;
    updateLayoutForOrientation();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The progress view stays until onMetadataLoaded hides it; if extraction fails it is never
    // hidden.
    emptyView.setVisibility(View.VISIBLE);
    emptyView.showProgress(true);
    // A Uri set before attachment is picked up here; setVideoUri starts loading itself when the
    // fragment is already added.
    if (videoUri != null) {
      previewView.setVideoUri(videoUri);
      startLoading();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (metadataFuture != null) {
      // The metadata future and the preview extraction are cancelled here, with interruption allowed.
      metadataFuture.cancel(true);
    }
    // Cancelling with interruption lets the extraction loop notice Thread.isInterrupted and stop
    // before its next frame.
    if (previewImagesHolder != null) {
      previewImagesHolder.cancel(true);
      previewImagesHolder = null;
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    updateLayoutForOrientation();
  }

  public void setEditingVisible(boolean editable) {
    // Throws IllegalStateException once the view exists, because the flag is applied only in
    // onViewCreated.
    Preconditions.checkState(getView() == null);
    editingVisible = editable;
  }

  private void updateLayoutForOrientation() {
    if (metadata == null) {
      return;
    }
    Resources res = getResources();
    int orientation = res.getConfiguration().orientation;
    if (orientation == lastOrientation) {
      return;
    }

    // Ends up true when the displayed frame is wider than tall: for example, 1920x1080 at 0
    // degrees or 1080x1920 at 90 degrees both give true, and 1920x1080 at 90 gives false.
    boolean rotated = false;
    if (metadata.width > metadata.height) {
      rotated = metadata.rotationAngle == 0 ||
          metadata.rotationAngle == 180;
    } else {
      rotated = metadata.rotationAngle == 90 ||
          metadata.rotationAngle == 270;
    }

    LinearLayout.LayoutParams previewParams = (LinearLayout.LayoutParams)
        previewView.getLayoutParams();
    LinearLayout.LayoutParams editingParams = (LinearLayout.LayoutParams)
        editingContainer.getLayoutParams();
    LinearLayout.LayoutParams filmStripParams = (LinearLayout.LayoutParams)
        filmStrip.getLayoutParams();

    int previewMargin = res.getDimensionPixelSize(R.dimen.trimming_preview_margin);
    int filmStripPortraitHeight = res.getDimensionPixelSize(
        R.dimen.trimming_portrait_film_strip_height);

    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      rootLayout.setOrientation(LinearLayout.HORIZONTAL);

      // A wide video takes the leftover width by weight; otherwise the preview wraps its content
      // and the editing column's weight absorbs the rest of the row.
      if (rotated) {
        previewParams.width = 0;
        previewParams.weight = 1f;
      } else {
        previewParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        previewParams.weight = 0f;
      }
      previewParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
      previewParams.gravity = Gravity.CENTER_VERTICAL;
      previewParams.leftMargin = previewMargin;
      previewParams.rightMargin = previewMargin;
      previewParams.topMargin = 0;
      previewParams.bottomMargin = 0;

      editingParams.width = 0;
      editingParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
      editingParams.weight = 1f;
      editingParams.gravity = Gravity.CENTER_HORIZONTAL;

      // In landscape the film strip fills the editing column's height by weight instead of using
      // the fixed portrait height.
      filmStripParams.height = 0;
      filmStripParams.weight = 1f;
      filmStripParams.gravity = Gravity.CENTER_HORIZONTAL;

    } else {
      // Portrait stacks the views vertically: the preview takes the leftover height, and the film
      // strip gets the fixed height from resources.
      rootLayout.setOrientation(LinearLayout.VERTICAL);

      previewParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
      previewParams.height = 0;
      previewParams.weight = 1f;
      previewParams.gravity = Gravity.CENTER_HORIZONTAL;
      previewParams.leftMargin = 0;
      previewParams.rightMargin = 0;
      previewParams.topMargin = 0;
      previewParams.bottomMargin = previewMargin;

      editingParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
      editingParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
      editingParams.weight = 0f;
      editingParams.gravity = Gravity.NO_GRAVITY;

      filmStripParams.height = filmStripPortraitHeight;
      filmStripParams.weight = 0f;
      filmStripParams.gravity = Gravity.NO_GRAVITY;
    }

    // Recorded only after the params are rewritten, so the early returns above leave the old value
    // and a later call still applies the change.
    lastOrientation = orientation;
  }

  /**
   * A null Uri, or a Uri given before attachment, cancels pending loads; in the unattached case
   * the Uri is kept and onActivityCreated starts loading.
   */
  public void setVideoUri(Uri videoUri) {
    this.videoUri = videoUri;
    if (this.videoUri != null && isAdded()) {
      previewView.setVideoUri(videoUri);
      startLoading();
    } else {
      cancelPendingLoads();
    }
  }

  public void setSizeEstimator(VideoSizeEstimator sizeEstimator) {
    // A null estimator throws NullPointerException here instead of failing later in
    // onMetadataLoaded or updateEditedMetadata.
    Preconditions.checkNotNull(sizeEstimator);
    this.sizeEstimator = sizeEstimator;
  }

  /**
   * Only onMetadataLoaded reads this, so a value set after metadata loads has no effect until the
   * next load.
   */
  public void setMaxDurationMs(int maxDurationMs) {
    this.maxDurationMs = maxDurationMs;
  }

  /**
   * Limits the kept part to what is estimated to fit in maxVideoSizeBytes; takes effect when the
   * video's metadata loads, so it is set before that.
   */
  public void setMaxVideoSize(long maxVideoSizeBytes) {
    this.maxVideoSizeBytes = maxVideoSizeBytes;
  }

  /**
   * These getters delegate to the film strip, so they are usable only once onViewCreated has found
   * it.
   */
  public int getStartTimeMs() {
    return filmStrip.getStartTimeMs();
  }

  public int getEndTimeMs() {
    return filmStrip.getEndTimeMs();
  }

  public int getVideoDurationMs() {
    return filmStrip.getVideoDurationMs();
  }

  private void startLoading() {
    // Clears earlier metadata and frame loads before a new load starts; frame loading itself
    // starts only after the metadata succeeds.
    cancelPendingLoads();
    loadMetadata();
  }

  private void cancelPendingLoads() {
    if (metadataHolder != null) {
      // Cancels without interruption, unlike onDestroy, so a running extraction finishes its
      // current work.
      metadataHolder.cancel(false);
      metadataHolder = null;
    }
    if (previewImagesHolder != null) {
      previewImagesHolder.cancel(false);
      previewImagesHolder = null;
    }
  }

  /**
   * Holds the metadata future with its callback so cancelPendingLoads can cancel both together.
   */
  private FutureAndCallbackHolder<VideoMetadata> metadataHolder;
  ListenableFuture<VideoMetadata> metadataFuture;

  private void loadMetadata() {
    // Runs on the background executor and reads videoUri when it starts, not when it is submitted.
    metadataFuture = executorService.submit(new Callable<VideoMetadata>() {
      @Override
      public VideoMetadata call() throws Exception {
        return metadataExtractor.extract(videoUri);
      }
    });
    AbstractDisposableFutureCallback<VideoMetadata> callback =
        new AbstractDisposableFutureCallback<VideoMetadata>() {
      @Override
      public void onSuccessfulResult(VideoMetadata result) {
        onMetadataLoaded(result);
        metadataFuture = null;
      }
      @Override
      public void onNonCancellationFailure(Throwable throwable) {
        // A failure is only soft-reported; metadata stays null and the progress view keeps
        // showing.
        errorReporter.softReport("VideoTrimmingFragment_METADATA_EXTRACT_FAILED", throwable);
        metadataFuture = null;
      }
    };
    metadataHolder = FutureAndCallbackHolder.of(metadataFuture, callback);
    // Delivered on the UI executor because onMetadataLoaded touches views.
    Futures.addCallback(metadataFuture, callback, uiExecutor);
  }

  private void onMetadataLoaded(VideoMetadata metadata) {
    // Assigned first, because updateLayoutForOrientation below returns early while metadata is
    // null.
    this.metadata = metadata;

    emptyView.setVisibility(View.GONE);
    rootLayout.setVisibility(View.VISIBLE);
    updateLayoutForOrientation();

    filmStrip.setVideoMetaData(metadata);
    // 0 stands for no cap. For example, a 60000 ms duration cap and a size cap estimated at 45000
    // ms leave 45000 ms, while a size estimate of 0 or less is ignored.
    int playableDuration = 0;
    if (maxDurationMs > 0) {
      playableDuration = sizeEstimator.computeMaxDurationMs(metadata, maxDurationMs);
    }
    // A size limit shortens the playable part further when the estimate of the allowed length
    // would exceed it.
    if (maxVideoSizeBytes > 0) {
      int sizeLimitedDuration =
          sizeEstimator.computeMaxDurationMsForSize(metadata, maxVideoSizeBytes);
      if (sizeLimitedDuration > 0
          && (playableDuration <= 0 || sizeLimitedDuration < playableDuration)) {
        playableDuration = sizeLimitedDuration;
      }
    }
    // The film strip gets a maximum only when some positive cap was found.
    if (playableDuration > 0) {
      filmStrip.setMaximumDuration(playableDuration);
    }

    String durationString = stringsFormatter.formatDuration(metadata.durationMs);
    // Original size shows without the approximate wording and is null when metadata reports 0 or
    // less.
    String sizeString = formatSize(metadata.sizeBytes, false);
    originalMetadata.setDurationString(durationString);
    originalMetadata.setSizeString(sizeString);
    // The edited labels follow the film strip's current bounds, which may already be narrowed by
    // setMaximumDuration above.
    updateEditedMetadata();

    // Starts only now, because extractPreviewFrames divides metadata.durationMs among the frames.
    loadPreviewImages();

    // A 90 or 270 rotation swaps the dimensions so the preview sizes to the displayed frame: for
    // example, 1920x1080 at 90 degrees gives 1080x1920.
    if (metadata.rotationAngle == 90 ||
        metadata.rotationAngle == 270) {
      previewView.setVideoSize(metadata.height, metadata.width);
    } else {
      previewView.setVideoSize(metadata.width, metadata.height);
    }
  }

  private void updateEditedMetadata() {
    if (metadata == null) {
      return;
    }
    // The estimate covers only the kept range between the film strip's start and end trim points.
    VideoSizeEstimator.Estimate sizeEstimate = sizeEstimator.estimate(
        metadata, filmStrip.getStartTimeMs(), filmStrip.getEndTimeMs());
    String durationString = stringsFormatter.formatDuration((long) sizeEstimate.durationMs);
    String sizeString = formatSize(sizeEstimate.estimatedSizeBytes, true);
    editedMetadata.setDurationString(durationString);
    editedMetadata.setSizeString(sizeString);
  }

  private String formatSize(long size, boolean isEstimated) {
    // Returns null for a size of 0 or less; estimated sizes are wrapped in the approximate-size
    // string resource.
    String sizeString = null;
    if (size > 0) {
      sizeString = stringsFormatter.formatFileSize((int) size);
      if (isEstimated) {
        sizeString = getContext().getString(R.string.video_trimming_approximate_size, sizeString);
      }
    }
    return sizeString;
  }

  private void loadPreviewImages() {
    // The wrapper lets a cancel stop further frames from reaching the film strip even while the
    // background loop is still running.
    final CancellableExecutor executor = new CancellableExecutor(uiExecutor);
    // The frame count is read here on the UI thread, before the task runs on the background
    // executor.
    final int numPreviewImages = filmStrip.getNumPreviewImages();
    ListenableFuture<Void> future = executorService.submit(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        extractPreviewFrames(videoUri, numPreviewImages, executor);
        return null;
      }
    });

    AbstractDisposableFutureCallback<Void> callback =
        new AbstractDisposableFutureCallback<Void>() {
      @Override
      public void onSuccessfulResult(Void result) {
      }

      @Override
      protected void onCancel(CancellationException cancellation) {
        executor.cancel();
      }

      @Override
      public void onNonCancellationFailure(Throwable throwable) {
        errorReporter.softReport("VideoTrimmingFragment_PREVIEW_IMAGE_EXTRACT_FAILED", throwable);
      }
    };

    FutureAndCallbackHolder<Void> holder = FutureAndCallbackHolder.of(future, callback);
    // The direct executor runs onCancel on the cancelling thread at once, so the cancel flag is
    // set without waiting behind queued UI work.
    Futures.addCallback(future, callback, MoreExecutors.directExecutor());
    // Stored so cancelPendingLoads and onDestroy can cancel frame extraction.
    previewImagesHolder = holder;
  }

  /**
   * Toggles the preview between playing and paused.
   */
  final void togglePlayback() {
    // Playback states other than PLAYING and PAUSED leave this toggle without effect.
    VideoTrimmingPreviewView.PlaybackState playbackState = previewView.getPlaybackState();
    if (playbackState == VideoTrimmingPreviewView.PlaybackState.PLAYING) {
      previewView.pause();
    } else if (playbackState == VideoTrimmingPreviewView.PlaybackState.PAUSED) {
      long clipTimeMs = filmStrip.getClipTimeMs();
      int endTrimMs = filmStrip.getEndTimeMs();
      // Play restarts from the start trim when a restart is pending or the clip time sits exactly
      // on the end trim.
      if (restartFromStart || clipTimeMs == endTrimMs) {
        previewView.seekTo(filmStrip.getStartTimeMs());
      }
      previewView.play();
    }
  }

  /**
   * Makes the next playback start from the start trim point.
   */
  final void onPreviewSeekStarted() {
    restartFromStart = true;
  }

  /**
   * Syncs the clip time with the actual playback time.
   */
  final void onPreviewSeekEnded() {
    restartFromStart = false;
    syncClipToPlayback();
  }

  // While playing, polls the playback position on every animation frame.
  final void syncClipToPlayback() {
    // While playing, each frame updates the clip time, queues the next frame, then checks the end.
    // After stopAtClipEnd pauses, the queued run takes the else branch, makes one last update and
    // stops polling.
    if (previewView.isPlaying()) {
      ViewCompat.postOnAnimation(previewView, new Runnable() {
        @Override
        public void run() {
          updateClipTimeFromPlayer();
          syncClipToPlayback();
          stopAtClipEnd();
        }
      });
    } else {
      updateClipTimeFromPlayer();
    }
  }

  /**
   * Copies the preview's position into the film strip's clip time.
   */
  final void updateClipTimeFromPlayer() {
    int currentPositionMs = previewView.getCurrentPosition();
    filmStrip.setClipTimeMs(currentPositionMs);
  }

  final void stopAtClipEnd() {
    int currentPositionMs = previewView.getCurrentPosition();
    int endTimeMs = filmStrip.getEndTimeMs();
    // Using >= also catches a position that has overshot the end trim between frames; the flag
    // makes the next play start from the start trim.
    if (currentPositionMs >= endTimeMs) {
      previewView.pause();
      restartFromStart = true;
    }
  }

  /**
   * Remembers the trim bounds when the user starts dragging a handle of the film strip, so that
   * the playback time can be adjusted once the handle is released.
   */
  private void saveTrimBounds(VideoTrimmingFilmStripView.Handle handle) {
    // The handle argument is not read; both bounds are saved for any drag.
    lastStartTimeMs = filmStrip.getStartTimeMs();
    lastEndTimeMs = filmStrip.getEndTimeMs();
  }

  /**
   * Called by the film strip when the user lets go of a handle.
   * If the user was not scrubbing, the playback time is adjusted to the new trim bounds.
   */
  private void onHandleReleased(VideoTrimmingFilmStripView.Handle handle) {
    // Releasing the scrubber keeps the scrubbed position for the next play instead of jumping to
    // the start trim.
    if (handle == VideoTrimmingFilmStripView.Handle.SCRUBBER) {
      restartFromStart = false;
    } else {
      applyTrimAdjustment(handle);
    }
  }

  private void applyTrimAdjustment(VideoTrimmingFilmStripView.Handle handle) {
    int startTimeMs = filmStrip.getStartTimeMs();
    int endTimeMs = filmStrip.getEndTimeMs();
    // Playback within this distance of an end trim moved inward follows the trim. For example, old
    // end 20000, new end 15000 and position 18000 give a gap of 2000, so playback seeks to 15000 -
    // 2000 = 13000.
    int deltaThreshold = 3 * 1000;  // 3 seconds
    int seekToMs = -1;
    if (startTimeMs == lastStartTimeMs && endTimeMs == lastEndTimeMs) {
      // nothing to do
    } else {
      // the start/end trim points have moved
      int currentTimeMs = (int) filmStrip.getClipTimeMs();
      // the start trim point passed the playback time, or the playback time was at the start
      if (handle == VideoTrimmingFilmStripView.Handle.LEFT_TRIM ||
          handle == VideoTrimmingFilmStripView.Handle.RIGHT_TRIM) {
        // This applies to both trim handles: playback jumps to the new start when the start passed
        // it or when it sat exactly on the old start.
        if (startTimeMs > currentTimeMs || lastStartTimeMs == currentTimeMs) {
          // move not only the trim time bound, but also the playback time
          filmStrip.setClipTimeMs(startTimeMs);
          previewView.seekTo(startTimeMs);
        }
      }
      if (handle == VideoTrimmingFilmStripView.Handle.RIGHT_TRIM) {
        // the right trim was moved
        if (endTimeMs < lastEndTimeMs) {
          // moved the end trim point to the left, maybe we should move the playback time
          int timeDiff = lastEndTimeMs - currentTimeMs;
          // A position now past the end also moves: the clamp keeps the result within the trim
          // range. For example, old end 20000, position 18000 and new end 10000 give 10000 - 2000
          // = 8000.
          if (currentTimeMs > endTimeMs || timeDiff < deltaThreshold) {
            // move the playback time to stay the same distance from the end trim point
            int newTimeDiff = endTimeMs - timeDiff;
            seekToMs = MathUtil.clamp(newTimeDiff, startTimeMs, endTimeMs);
          }
        }
        // -1 stands for no seek chosen above.
        if (seekToMs != -1) {
          filmStrip.setClipTimeMs(seekToMs);
          previewView.seekTo(seekToMs);
        }
        // The end moved outward, so playback resumes from where it stopped instead of jumping back
        // to the start trim.
        if (endTimeMs > lastEndTimeMs) {
          // the end trim point was moved to the right
          restartFromStart = false;
        }
      }
    }
  }

  /**
   * Only the preview is moved here; the clip time updates on the next sync.
   */
  private void seekPreviewTo(int trimTimeMs) {
    previewView.seekTo(trimTimeMs);
  }

  /**
   * Both arguments are ignored: updateEditedMetadata reads the bounds from the film strip again.
   */
  private void onClipRangeChanged(int startTimeMs, int endTimeMs) {
    updateEditedMetadata();
  }

  /**
   * Drops every command once cancel() has run; commands already passed to the delegate still run.
   * The flag is volatile because cancel() and execute() run on different threads.
   */
  private static class CancellableExecutor implements Executor {
    private final Executor delegate;
    private volatile boolean cancelled;

    CancellableExecutor(Executor delegate) {
      this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
      if (!cancelled) {
        delegate.execute(command);
      }
    }

    public void cancel() {
      cancelled = true;
    }
  }

  private FutureAndCallbackHolder<Void> previewImagesHolder;

  /**
   * Extracts evenly spaced frames of the video and hands each one to the film strip through the
   * given executor.
   */
  private void extractPreviewFrames(
      Uri videoUri, int numImages, Executor executor) throws IOException {
    // release() in the finally block also runs on the early return taken after an interrupt and
    // when a frame throws.
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    retriever.setDataSource(getContext(), videoUri);
    try {
      for (int i = 0; i < numImages; i++) {
        final int index = i;
        // Frames sit at i/numImages of the duration: for example, 70000 ms and 7 images give 0,
        // 10000, ... 60000, so no frame falls at the very end.
        final Bitmap bitmap = extractFrameAt(
            (int) (i * metadata.durationMs / numImages), retriever);
        // Frames go through the cancellable executor. After cancel() they are dropped instead of
        // reaching the film strip, and the loop stops once the thread is interrupted.
        if (Thread.currentThread().isInterrupted()) {
          return;
        }
        // index and bitmap are final copies so the runnable posts the right frame into the right
        // slot.
        executor.execute(new Runnable() {
          @Override
          public void run() {
            filmStrip.setPreviewImage(index, bitmap);
          }
        });
      }
    } finally {
      retriever.release();
    }
  }

  private Bitmap extractFrameAt(int timeMs, MediaMetadataRetriever retriever) {
    // Milliseconds become microseconds as a long to avoid int overflow; OPTION_CLOSEST_SYNC
    // returns the nearest sync frame rather than the exact time.
    Bitmap frame = retriever.getFrameAtTime(
        timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    // Scaling to the strip height keeps the aspect ratio: for example, a 120 px strip and a
    // 1920x1080 frame give a width of about 213 px.
    float scale = (float) filmStrip.getFilmStripHeight() / frame.getHeight();
    Bitmap scaledFrame = Bitmap.createScaledBitmap(
        frame,
        (int) (scale * frame.getWidth()),
        (int) (frame.getHeight() * scale),
        false);
    frame.recycle();
    return scaledFrame;
  }

  private static <T extends InjectableComponentWithContext> void injectFragment(
      Class<T> clazz, T component) {
    // Looks up the injector from the component's context, so this can only run once the fragment
    // has a context, as in onCreate.
    injectFragmentMembers(clazz, component, component.getContext());
  }

  private static void injectFragmentMembers(Class clazz, Object component, Context context) {
    // Each dependency is fetched from the injector and passed to injectDependencies in its
    // parameter order.
    FbInjector injector = FbInjector.get(context);
    ((VideoPreviewFragment) component).injectDependencies(
        VideoStringsFormatter.getInstance(injector),
        DefaultVideoSizeEstimator.getInstance(injector),
        (VideoMetadataExtractor) DefaultVideoMetadataExtractor.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector));
  }
}
