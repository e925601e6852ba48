/*
 * Builds SimplePickerListViewAdapter instances by joining six objects the caller passes in with
 * two taken from the injector: a Context and a GridItemViewOnTouchListenerProvider. Callers supply
 * the objects tied to one picker screen, and the provider fills in the rest.
 */
package com.facebook.photos.simplepicker.controller;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.simplepicker.SimplePickerFragment$BitmapRenderedCallback;
import com.facebook.photos.simplepicker.model.DefaultLocalMediaSource;
import com.facebook.photos.simplepicker.view.GridItemViewOnTouchListenerProvider;
import com.facebook.photos.simplepicker.view.PickerGridListView;
import com.facebook.photos.simplepicker.view.PickerLongPressProgressBar;
import com.facebook.photos.thumbnailsource.ThumbnailSource;

/**
 * Provider for the Picker list view adapter.
 */
public class SimplePickerListViewAdapterProvider extends
    AbstractAssistedProvider<SimplePickerListViewAdapter> {

  public SimplePickerListViewAdapter createAdapter(
      PickerGridListView gridListView,
      PickerSelectionController selectionController,
      ThumbnailSource thumbnailSource,
      SimplePickerFragment$BitmapRenderedCallback bitmapRenderedCallback,
      PickerLongPressProgressBar longPressProgressBar,
      DefaultLocalMediaSource localMediaSource) {
    // The argument order must match the adapter constructor, which takes the six assisted
    // parameters first and the injected Context and touch-listener provider last.
    return new SimplePickerListViewAdapter(
        gridListView,
        selectionController,
        thumbnailSource,
        bitmapRenderedCallback,
        longPressProgressBar,
        localMediaSource,
        getInjector().getInstance(Context.class),
        getInstance(GridItemViewOnTouchListenerProvider.class));
  }
}
