/*
 * Supplies the injector with a new PhotoPivotViewBinder on every get() call, since the binder has
 * no dependencies.
 */
package com.facebook.graphsearch.pivots.photos;

import com.facebook.inject.AbstractProvider;

public final class PhotoPivotViewBinderAutoProvider extends AbstractProvider<PhotoPivotViewBinder> {
  public PhotoPivotViewBinderAutoProvider() {
  }

  @Override
  public PhotoPivotViewBinder get() {
    return new PhotoPivotViewBinder();
  }
}
