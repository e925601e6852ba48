/*
 * Opens the video trimming editor for a media item, either as a full-screen dialog fragment or as
 * a separate activity started for a result. Both public entry points first ask the upload manager
 * whether any uploads are active. If there are, they show an error dialog and do not open the
 * editor. The fragment route passes the whole MediaResource. The activity-by-URI route passes only
 * a URI plus a full-screen flag.
 */
package com.facebook.messaging.media.picking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.facebook.R;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.fullscreendialog.FullScreenDialogParams;
import com.facebook.messaging.media.upload.MediaUploadManager;
import com.facebook.messaging.media.upload.MediaUploadManagerImpl;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.facebook.ui.media.attachments.MediaResource;

import javax.inject.Inject;

public class MessengerStartVideoEditHelper {
  private MediaUploadManager mediaUploadManager;
  private SecureContextHelper secureContextHelper;

  @Inject
  public MessengerStartVideoEditHelper(
      MediaUploadManager mediaUploadManager,
      SecureContextHelper secureContextHelper) {
    this.mediaUploadManager = mediaUploadManager;
    this.secureContextHelper = secureContextHelper;
  }

  /**
   * Builds a new helper from the injector. getInstance delegates here, so each call returns a
   * separate instance rather than a shared one.
   */
  private static MessengerStartVideoEditHelper createInstance(
      InjectorLike injector) {
    return new MessengerStartVideoEditHelper(
        MediaUploadManagerImpl.getInstance(injector),
        DefaultSecureContextHelper.getInstance(injector));
  }

  public static MessengerStartVideoEditHelper getInstance(
      InjectorLike injector) {
    return createInstance(injector);
  }

  public final void startVideoEdit(
      Fragment callerFragment,
      MediaResource mediaResource,
      FragmentManager fragmentManager,
      String dialogFragmentTag,
      boolean useDialog,
      FullScreenDialogParams fullScreenDialogParams,
      ThreadKey threadKey) {
    // Editing is refused while any upload is in progress; the caller gets no callback or result,
    // only the error dialog.
    if (mediaUploadManager.hasActiveUploads()) {
      showResizingErrorDialog(callerFragment.getContext());
      return;
    }

    // fragmentManager, dialogFragmentTag, fullScreenDialogParams and threadKey are used only on
    // this dialog branch. The activity branch reads just the fragment's context and the media
    // resource.
    if (useDialog) {
      MessengerVideoEditDialogFragment videoEditDialogFragment =
          MessengerVideoEditDialogFragment.newInstance(
              mediaResource, fullScreenDialogParams);
      videoEditDialogFragment.setThreadKey(threadKey);
      videoEditDialogFragment.show(
          fragmentManager, dialogFragmentTag);
    } else {
      Intent editVideoIntent = new Intent(callerFragment.getContext(), MessengerVideoEditActivity.class);
      // The activity reads key "m" before the intent data, so the edited URI comes from this
      // resource. 7374 is passed as the request code for the result returned to callerFragment.
      editVideoIntent.putExtra("m", mediaResource);
      secureContextHelper.startActivityForResult(editVideoIntent, 7374, callerFragment);
    }
  }

  public final void startVideoEditActivity(final Activity callerActivity, Uri videoUri) {
    if (mediaUploadManager.hasActiveUploads()) {
      showResizingErrorDialog(callerActivity);
      return;
    }

    Intent editVideoIntent = new Intent(callerActivity,
        MessengerVideoEditActivity.class);
    editVideoIntent.setData(videoUri);
    // Key "f" makes the activity add the full-screen window flag before it sets its layout. No
    // MediaResource is passed here, so the activity falls back to the intent's data URI.
    editVideoIntent.putExtra("f", true);
    secureContextHelper.startActivityForResult(editVideoIntent, 101, callerActivity);
  }

  private void showResizingErrorDialog(final Context context) {
    new FbAlertDialogBuilder(context)
      .setTitle(context.getResources().getString(R.string.video_resizing_while_edit_error_title))
      .setMessage(context.getResources().getString(R.string.video_resizing_while_edit_error_desc))
      .setPositiveButton(android.R.string.ok, new MessengerStartVideoEditHelper$1(this))
      .show();
  }
}
