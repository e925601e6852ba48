/*
 * Completes a PhotoPivotFooterView by calling its inject method with a controller provider and a
 * view binder taken from the injector.
 */
package com.facebook.graphsearch.pivots.photos;

import com.facebook.inject.AbstractComponentProvider;

public final class PhotoPivotFooterViewAutoProvider extends AbstractComponentProvider<PhotoPivotFooterView> {
  @Override
  public void injectComponent(PhotoPivotFooterView instance) {
    instance.inject(getInstance(PhotoPivotFooterViewControllerProvider.class), getInstance(PhotoPivotViewBinder.class));
  }

  @Override
  public boolean equals(Object obj) {
    // Any two instances compare equal, since the class holds no state.
    return obj instanceof PhotoPivotFooterViewAutoProvider;
  }
}
