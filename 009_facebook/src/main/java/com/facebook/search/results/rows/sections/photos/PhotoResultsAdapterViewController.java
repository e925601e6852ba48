/*
 * Maps a photo index used by the gallery to its view inside a list of PhotoResultsView rows, using
 * the row and column stored in the position list.
 */
package com.facebook.search.results.rows.sections.photos;

import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.facebook.photos.photogallery.photoviewcontrollers.AdapterViewPhotoViewController;

import java.util.List;

public class PhotoResultsAdapterViewController extends AdapterViewPhotoViewController {
  private List<PhotoPosition> positions;

  public PhotoResultsAdapterViewController(Window window,
                                           AdapterView adapterView,
                                           List<PhotoPosition> positions) {
    super(window, adapterView);
    this.positions = positions;
  }

  @Override
  protected final int getPositionRow(int index) {
    return positions.get(index).getRow();
  }

  @Override
  protected final View findPhotoView(AdapterView adapterView, int index) {
    View view = null;
    // An index of -1 yields a null view.
    if (index != -1) {
      PhotoPosition position = positions.get(index);

      // Child views count from the first visible row, so the adapter row is shifted: row 7 with
      // first visible position 5 is child 2, and column 1 there is that row's second photo.
      PhotoResultsView result = (PhotoResultsView) adapterView.getChildAt(
          position.getRow() - adapterView.getFirstVisiblePosition());
      view = result.getChildAt(position.getColumn());
    }

    return view;
  }
}
