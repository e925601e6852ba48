/*
 * Opens the album options action sheet, building a new controller for whichever album the view
 * holds when tapped.
 */
package com.facebook.photos.albums;

import android.view.View;

class AlbumView$1
  implements View.OnClickListener
{
  final AlbumView albumView;

  AlbumView$1(AlbumView albumView)
  {
    this.albumView = albumView;
  }

  @Override
  public void onClick(View view)
  {
    this.albumView.optionsControllerProvider.createController(this.albumView.album).showActionSheet();
  }
}
