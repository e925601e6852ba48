package com.facebook.photos.albums;

import android.content.DialogInterface;

/**
 * Rename option from the action sheet. It opens the rename dialog.
 */
class AlbumsOptionsController$1 implements DialogInterface.OnClickListener {
  final AlbumsOptionsController controller;

  AlbumsOptionsController$1(AlbumsOptionsController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    this.controller.showRenameDialog();
  }
}
