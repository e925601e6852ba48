package com.facebook.photos.albumcreator;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Ends the creation task: the progress dialog goes away; on success the creator finishes with the
 * new album's id and the title the user typed, on failure it stays open with an error toast.
 */
class AlbumCreatorController$3 implements FutureCallback<OperationResult> {
  final AlbumCreatorController controller;
  final DialogFragment progressDialog;
  final Activity activity;
  final String title;

  AlbumCreatorController$3(
      AlbumCreatorController controller, DialogFragment progressDialog, Activity activity,
      String title) {
    this.controller = controller;
    this.progressDialog = progressDialog;
    this.activity = activity;
    this.title = title;
  }

  @Override
  public void onSuccess(OperationResult result) {
    progressDialog.dismissAllowingStateLoss();
    Intent data = new Intent();
    data.putExtra("album_id", result.getResultDataString());
    data.putExtra("album_title", title);
    activity.setResult(Activity.RESULT_OK, data);
    activity.finish();
  }

  @Override
  public void onFailure(Throwable throwable) {
    progressDialog.dismissAllowingStateLoss();
    Toast.makeText(activity, R.string.generic_error_message, Toast.LENGTH_SHORT).show();
  }
}
