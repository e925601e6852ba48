/*
 * Handles the rename dialog's positive button. It checks the typed name, then shows a blocking
 * progress dialog and starts the rename task, whose callback closes that dialog. This code
 * dismisses the rename dialog itself, and only for an unchanged name or after a rename has
 * started.
 */
package com.facebook.photos.albums;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.resources.ui.FbEditText;

class AlbumsOptionsBaseController$1
  implements View.OnClickListener
{
  final AlbumsOptionsBaseController controller;
  final FbEditText editText;
  final AlertDialog dialog;

  AlbumsOptionsBaseController$1(AlbumsOptionsBaseController controller, FbEditText editText, AlertDialog dialog)
  {
    this.controller = controller;
    this.editText = editText;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view)
  {
    String name = this.editText.getText().toString();
    // A blank name returns without dismissing and shows a toast, so the user can correct the name.
    if (StringUtil.isBlank(name))
    {
      Toast.makeText(this.controller.getContext(), R.string.albums_rename_empty, Toast.LENGTH_LONG).show();
      return;
    }
    // An unchanged title closes the dialog without starting any task.
    if (name.equals(this.controller.album.getTitle().getText()))
    {
      this.dialog.dismiss();
      return;
    }
    this.controller.renameProgressDialog = new ProgressDialog(this.controller.getContext());
    this.controller.renameProgressDialog.setProgressStyle(0);
    this.controller.renameProgressDialog.setMessage(this.controller.getContext().getResources().getText(R.string.albums_renaming_progress));
    this.controller.renameProgressDialog.setIndeterminate(true);
    this.controller.renameProgressDialog.setCancelable(false);
    this.controller.renameProgressDialog.show();
    AlbumsOptionsBaseController$1$1 callback = new AlbumsOptionsBaseController$1$1(this);
    // The task key embeds the album id, e.g. "tasks-renamePhotoAlbum:42" for album 42.
    this.controller.tasksManager.replaceTask("tasks-renamePhotoAlbum:" + this.controller.album.getId(), this.controller.futuresGenerator.renameAlbum(this.controller.album.getId(), name), callback);
    this.dialog.dismiss();
  }
}
