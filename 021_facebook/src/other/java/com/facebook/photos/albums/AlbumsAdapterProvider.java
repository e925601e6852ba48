/*
 * Creates an AlbumsAdapter for a given mode by calling its constructor directly, injecting
 * nothing.
 */
package com.facebook.photos.albums;

import com.facebook.inject.AbstractAssistedProvider;

public class AlbumsAdapterProvider extends AbstractAssistedProvider<AlbumsAdapter> {
  public AlbumsAdapter createAdapter(AlbumsAdapter.AlbumsAdapterMode mode) {
    return new AlbumsAdapter(mode);
  }

}
