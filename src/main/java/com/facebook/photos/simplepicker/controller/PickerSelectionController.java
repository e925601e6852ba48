package com.facebook.photos.simplepicker.controller;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.bitmaps.BitmapUtils;
import com.facebook.common.util.TriState;
import com.facebook.composer.abtest.UnderwoodCacheQuickExperimentManager;
import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.simplepicker.PrefilledTaggingCallback;
import com.facebook.photos.simplepicker.SimplePickerConfiguration;
import com.facebook.photos.simplepicker.SimplePickerFlowLogger;
import com.facebook.photos.simplepicker.view.PickerGridItemView;
import com.facebook.photos.thumbnailsource.ThumbnailSource;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Keeps the media picked in the simple picker, in the order they were picked, and marks the grid
 * cells on screen to match. At most the {@code MaxNumberPhotosPerUpload} number may be picked;
 * with a single-select configuration a pick replaces the one before.
 */
public class PickerSelectionController {
  private final SimplePickerConfiguration config;
  private final PrefilledTaggingCallback prefilledTaggingCallback;
  private final ThumbnailSource thumbnailSource;
  private final Lazy<Toaster> toaster;
  private final SimplePickerFlowLogger flowLogger;
  private final Provider<TriState> shouldLogDetailedInfo;
  private final Provider<Integer> maxNumberPhotosPerUpload;
  private final UnderwoodCacheQuickExperimentManager underwoodCacheExperiment;
  private final UnderwoodQuickExperimentManager underwoodExperiment;
  private final Resources resources;
  private final BitmapUtils bitmapUtils;

  private final List<MediaItem> selectedItems = Lists.newArrayList();
  @Nullable private PickerSelectionController$VisibleGridItemViewsGetter visibleItemsGetter;

  @Inject
  public PickerSelectionController(
      @Assisted SimplePickerConfiguration config,
      @Assisted PrefilledTaggingCallback prefilledTaggingCallback,
      @Assisted ThumbnailSource thumbnailSource,
      Lazy<Toaster> toaster,
      SimplePickerFlowLogger flowLogger,
      Provider<TriState> shouldLogDetailedInfo,
      Provider<Integer> maxNumberPhotosPerUpload,
      UnderwoodCacheQuickExperimentManager underwoodCacheExperiment,
      UnderwoodQuickExperimentManager underwoodExperiment,
      Resources resources,
      BitmapUtils bitmapUtils) {
    this.config = config;
    this.prefilledTaggingCallback = prefilledTaggingCallback;
    this.thumbnailSource = thumbnailSource;
    this.toaster = toaster;
    this.flowLogger = flowLogger;
    this.shouldLogDetailedInfo = shouldLogDetailedInfo;
    this.maxNumberPhotosPerUpload = maxNumberPhotosPerUpload;
    this.underwoodCacheExperiment = underwoodCacheExperiment;
    this.underwoodExperiment = underwoodExperiment;
    this.resources = resources;
    this.bitmapUtils = bitmapUtils;
  }

  public void setVisibleGridItemViewsGetter(
      PickerSelectionController$VisibleGridItemViewsGetter visibleItemsGetter) {
    this.visibleItemsGetter = visibleItemsGetter;
  }

  /** The picked media, in the order they were picked. */
  public ImmutableList<MediaItem> getSelectedItems() {
    return ImmutableList.copyOf(selectedItems);
  }

  /** The item's place (from 1) among the picked media, or 0 if it is not picked. */
  public int getSelectionOrder(MediaItem mediaItem) {
    return indexOf(mediaItem) + 1;
  }

  /**
   * Picks the cell's item, or unpicks it if it was picked, and renumbers the cells on screen.
   *
   * @return whether the selection changed (a pick past the limit is refused)
   */
  public boolean toggleSelection(PickerGridItemView gridItemView) {
    MediaItem mediaItem = gridItemView.getMediaItem();
    if (mediaItem == null) {
      return false;
    }
    boolean detailed = shouldLogDetailedInfo.get() == TriState.YES;
    int index = indexOf(mediaItem);
    if (index >= 0) {
      selectedItems.remove(index);
      gridItemView.unmarkSelected();
      flowLogger.logItemDeselected(mediaItem, selectedItems.size(), detailed);
      refreshVisibleItems();
      return true;
    }
    if (config.isSingleSelect()) {
      selectedItems.clear();
    } else {
      int limit = maxNumberPhotosPerUpload.get();
      if (selectedItems.size() >= limit) {
        toaster.get().show(new ToastBuilder(
            resources.getString(R.string.simplepicker_selection_limit, limit)));
        flowLogger.logSelectionLimitReached(limit);
        return false;
      }
    }
    selectedItems.add(mediaItem);
    gridItemView.markSelected(selectedItems.size(), true);
    flowLogger.logItemSelected(mediaItem, selectedItems.size(), detailed);
    if (mediaItem.getType() == MediaItem.MediaType.PHOTO) {
      prefilledTaggingCallback.prefillTags(mediaItem);
    }
    refreshVisibleItems();
    return true;
  }

  /** Marks each cell on screen by whether, and in which place, its item is picked. */
  private void refreshVisibleItems() {
    if (visibleItemsGetter == null) {
      return;
    }
    for (PickerGridItemView view : visibleItemsGetter.getVisibleGridItemViews()) {
      MediaItem item = view.getMediaItem();
      int order = item == null ? 0 : getSelectionOrder(item);
      if (order > 0) {
        view.markSelected(order, false);
      } else if (view.isSelected()) {
        view.unmarkSelected();
      }
    }
  }

  /** Items match by media store id and type, as the grid's cells are rebound from the cursor. */
  private int indexOf(MediaItem mediaItem) {
    for (int i = 0; i < selectedItems.size(); i++) {
      MediaItem selected = selectedItems.get(i);
      if (selected.getId() == mediaItem.getId() && selected.getType() == mediaItem.getType()) {
        return i;
      }
    }
    return -1;
  }
}
