/*
 * Supplies the injector with a new PhotoPivotsToDisplayUtil on every get() call; the filter has no
 * dependencies or state.
 */
package com.facebook.graphsearch.pivots.photos;

import com.facebook.inject.AbstractProvider;

public final class PhotoPivotsToDisplayUtilAutoProvider extends AbstractProvider<PhotoPivotsToDisplayUtil> {
  public PhotoPivotsToDisplayUtilAutoProvider() {
  }

  @Override
  public PhotoPivotsToDisplayUtil get() {
    return new PhotoPivotsToDisplayUtil();
  }
}
