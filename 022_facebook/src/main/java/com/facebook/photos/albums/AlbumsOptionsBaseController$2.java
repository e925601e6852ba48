/*
 * Runs when the delete confirmation is accepted. It shows a non-cancelable, indeterminate progress
 * dialog, then starts the delete task for the controller's album. The activity is handed to the
 * completion callback, which finishes it after success when it is non-null.
 */
package com.facebook.photos.albums;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.facebook.R;

class AlbumsOptionsBaseController$2
  implements DialogInterface.OnClickListener
{
  final AlbumsOptionsBaseController controller;
  final Activity activity;

  AlbumsOptionsBaseController$2(AlbumsOptionsBaseController controller, Activity activity)
  {
    this.controller = controller;
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which)
  {
    this.controller.deleteProgressDialog = new ProgressDialog(this.controller.getContext());
    // Style 0 is the ProgressDialog spinner style.
    this.controller.deleteProgressDialog.setProgressStyle(0);
    this.controller.deleteProgressDialog.setMessage(this.controller.getContext().getResources().getText(R.string.albums_deleting_progress));
    this.controller.deleteProgressDialog.setIndeterminate(true);
    this.controller.deleteProgressDialog.setCancelable(false);
    this.controller.deleteProgressDialog.show();
    AlbumsOptionsBaseController$2$1 callback = new AlbumsOptionsBaseController$2$1(this);
    // The key embeds the album id and differs from the rename key, e.g.
    // "tasks-deletePhotoAlbum:42".
    this.controller.tasksManager.replaceTask("tasks-deletePhotoAlbum:" + this.controller.album.getId(), this.controller.futuresGenerator.deleteAlbum(this.controller.album.getId()), callback);
  }
}
