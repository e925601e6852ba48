/*
 * Delete option of the album action sheet; it opens the delete confirmation with no activity, so
 * success finishes no screen.
 */
package com.facebook.photos.albums;

import android.content.DialogInterface;

class AlbumsOptionsController$2
  implements DialogInterface.OnClickListener
{
  final AlbumsOptionsController controller;

  AlbumsOptionsController$2(AlbumsOptionsController controller)
  {
    this.controller = controller;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which)
  {
    this.controller.showDeleteDialog(null);
  }
}
