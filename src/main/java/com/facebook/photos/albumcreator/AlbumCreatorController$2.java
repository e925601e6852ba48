package com.facebook.photos.albumcreator;

import android.content.DialogInterface;

/**
 * Cancel button of the cancellation dialog: closes it and stays in the creator.
 */
class AlbumCreatorController$2 implements DialogInterface.OnClickListener {
  final AlbumCreatorController controller;

  AlbumCreatorController$2(AlbumCreatorController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
