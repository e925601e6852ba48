/*
 * Queues face recognition for grid photos that still lack it. The constructor wires the
 * prioritizer's listener and loads default suggestions only when the prefilled-tag experiment is
 * enabled. operate then collects pending photos and hands them to the prioritizer on the executor,
 * and recognition results come back through the listener.
 */
package com.facebook.photos.tagging;

import android.content.Context;
import android.util.SparseArray;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.facerec.manager.FaceBoxPrioritizer;
import com.facebook.facerec.model.FileFaceRecImageData;
import com.facebook.inject.Lazy;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.MediaItemsOperator;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.photos.LocalPhoto;
import com.facebook.photos.tagging.local.TagStore;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Helper class for fetching tags and suggesting cast for grid items
 */
public class GridTagSuggestRunner implements MediaItemsOperator {
  /**
   * Context, tag store and helper are package-private so the listener can read them.
   */
  final Context context;
  final TagStore tagStore;
  @DefaultExecutorService private final ExecutorService executorService;
  final Lazy<FaceBoxPrioritizer> faceBoxPrioritizer;
  private PreFilledTagQEManager preFilledTagQEManager;
  AutoTaggingHelper autoTaggingHelper;

  @Inject
  public GridTagSuggestRunner(
      final Context context,
      TagStore tagStore,
      PreFilledTagQEManager preFilledTagQEManager,
      Lazy<FaceBoxPrioritizer> faceBoxPrioritizer,
      AutoTaggingHelper autoTaggingHelper,
      @DefaultExecutorService ExecutorService executorService) {
    this.context = context;
    this.tagStore = tagStore;
    this.faceBoxPrioritizer = faceBoxPrioritizer;
    this.executorService = executorService;
    this.preFilledTagQEManager = preFilledTagQEManager;
    this.autoTaggingHelper = autoTaggingHelper;
    // When the experiment is disabled no listener is set, so prioritized photos get no tag
    // propagation from this runner.
    if (this.preFilledTagQEManager.isEnabled()) {
      faceBoxPrioritizer.get().setListener(new GridTagSuggestRunner$FaceBoxPrioritizerListenerImpl(this));
      autoTaggingHelper.loadDefaultSuggestions();
    }
  }

  @Override
  public void stop() {
    faceBoxPrioritizer.get().stop();
  }

  @Override
  public void operate(ImmutableList<MediaItem> grid) {
    // Queue the photos that have no face recognition results yet
    final SparseArray<FileFaceRecImageData> array = new SparseArray<FileFaceRecImageData>();
    // Keys run densely from 0 to count-1, independent of grid positions.
    int count = 0;
    for (int i = 0; i < grid.size(); i++) {
      // Skips nulls, non-photos and photos whose recognition is complete; the casts assume every
      // photo item wraps a LocalPhoto.
      if (grid.get(i) == null
        || grid.get(i).getType() != MediaItem.MediaType.PHOTO
        || ((LocalPhoto)((PhotoItem)grid.get(i)).getPhoto()).isFaceRecComplete()) {
        continue;
      }
      array.put(
          count, new FileFaceRecImageData((PhotoItem)grid.get(i)));
      count++;
    }
    // An empty batch submits nothing.
    if (array.size() > 0) {
      executorService.submit(
        new Runnable() {
          @Override
          public void run() {
            // Integer halving picks the middle key: with 5 queued photos the first argument is 2.
            faceBoxPrioritizer.get().prioritize(array.size() / 2, array);
          }
        });
    }
  }
}
