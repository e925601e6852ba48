package com.facebook.photos.mediapicker.productiongallery;

import android.content.Context;

import javax.annotation.Nullable;

/**
 * The selection of the media picker as the production gallery (the full-screen editor of the
 * picked media) sees it: which media are picked, picking and unpicking them, and listeners of the
 * changes. Media are named by their ids.
 */
public interface ProductionSelectionStateAdapter {
  void addListener(ProductionSelectionStateAdapter$SelectionListener listener);

  boolean hasId(long id);

  /** Picks the media; false when it could not be picked (the selection is full). */
  boolean addId(long id);

  /** Unpicks the media and returns the picked media to show instead, or null when none is left. */
  @Nullable
  Long removeAndGetNext(long currentId);

  /** Tells the user that no more media can be picked. */
  void showMaxSelectionToast(Context context);
}
