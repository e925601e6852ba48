package com.facebook.photos.albums;

import android.view.View;

import com.facebook.photos.albums.events.AlbumsEvents$VideoAlbumSelectedEvent;

/**
 * Posts that the videos album was picked. The event carries no album data.
 */
class AlbumView$3 implements View.OnClickListener {
  final AlbumView albumView;

  AlbumView$3(AlbumView albumView) {
    this.albumView = albumView;
  }

  @Override
  public void onClick(View view) {
    albumView.eventBus.post(new AlbumsEvents$VideoAlbumSelectedEvent());
  }
}
