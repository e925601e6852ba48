/*
 * Drives the two ways an album creation flow ends: leaving it or submitting a new album. Leaving
 * either finishes the activity at once or, if edits were made, logs and shows a confirmation
 * dialog whose discard button leads to the same cancel path. Submitting shows a progress dialog,
 * turns the title, place and privacy into request values, and hands the work plus a result
 * callback to the TasksManager. The injected FragmentManager hosts the progress dialog, and the
 * flow logger records dialogs and cancellation.
 */
package com.facebook.photos.albumcreator;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.facebook.R;
import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.android.FragmentManagerMethodAutoProvider;
import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.ui.dialogs.ProgressDialogFragment;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Strings;

import javax.inject.Inject;

public class AlbumCreatorController {
  AlbumCreatorFlowLogger flowLogger;
  private FragmentManager fragmentManager;
  PhotosFuturesGenerator photosFuturesGenerator;
  private TasksManager tasksManager;
  ViewerContext viewerContext;

  private static AlbumCreatorController createInstance(InjectorLike injector) {
    return new AlbumCreatorController(AlbumCreatorFlowLogger.getInstance(injector),
                                      FragmentManagerMethodAutoProvider.getInstance(injector),
                                      PhotosFuturesGenerator.getInstance(injector),
                                      TasksManager.getInstance(injector),
                                      ViewerContextMethodAutoProvider.getInstance(injector));
  }

  /**
   * Builds a fresh controller on every call; no instance is cached here.
   */
  public static AlbumCreatorController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public AlbumCreatorController(AlbumCreatorFlowLogger flowLogger,
      FragmentManager fragmentManager,
      PhotosFuturesGenerator photosFuturesGenerator,
      TasksManager tasksManager,
      ViewerContext viewerContext) {
    this.flowLogger = flowLogger;
    this.fragmentManager = fragmentManager;
    this.photosFuturesGenerator = photosFuturesGenerator;
    this.tasksManager = tasksManager;
    this.viewerContext = viewerContext;
  }

  public static Lazy<AlbumCreatorController> getLazyInstance(InjectorLike injector) {
    return new Lazy_AlbumCreatorController__com_facebook_photos_albumcreator_AlbumCreatorController__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * With no edits the flow is cancelled at once. Otherwise cancellation waits for the dialog's
   * discard button, and the dialog is logged before it appears.
   */
  public final void exitWithConfirmation(final Activity activity, boolean didEdit) {
    if (!didEdit) {
      cancelAndFinish(activity);
    } else {
      String message =
          activity.getString(R.string.album_creator_cancellation_dialog_text);

      flowLogger.logDialogShown(AlbumCreatorFlowLogger$DialogType.CANCELLATION);

      new AlertDialog.Builder(activity)
          .setTitle(activity.getString(R.string.dialog_cancel))
          .setMessage(message)
          .setNegativeButton(R.string.dialog_cancel, new AlbumCreatorController$2(this))
          .setPositiveButton(R.string.composer_exit_dialog_discard, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              cancelAndFinish(activity);
            }
          })
          .create()
          .show();
    }
  }

  public final void createAlbum(Activity activity,
      String title,
      String descriptionText,
      FacebookPlace place,
      ComposerPrivacyData composerPrivacy,
      AlbumCreatorController$PagesData pageData) {
    // The dialog is shown before the task is queued and is also passed to the callback object
    // built below.
    DialogFragment dialog = ProgressDialogFragment
        .newInstance(R.string.album_creating_dialog_text, false);

    dialog.show(fragmentManager, "progress_dialog");

    AlbumCreatorController$3 callback =
        new AlbumCreatorController$3(this, dialog, activity, title);

    // A null or empty title falls back to the localized untitled-album string, so "" becomes that
    // string while "Trip" is kept as is.
    String albumTitle = !Strings.isNullOrEmpty(title) ? title :
        activity.getString(R.string.album_creator_untitled_album);
    // With no place chosen the id is an empty string rather than null; otherwise the place's page
    // id is written in decimal.
    String placeId = place == null ? "" : Long.toString(place.mPageId);
    // composerPrivacy must be non-null because it is dereferenced without a check; a fixed
    // audience sends no privacy.
    String privacy = composerPrivacy.selectablePrivacyData == null ? null
        : composerPrivacy.selectablePrivacyData.getLegacyPrivacyJson();
    // The work object gets the normalized title, place id and privacy along with the raw place and
    // page data, and the TasksManager pairs it with the callback.
    tasksManager.runTask(10,
        new AlbumCreatorController$4(this, pageData, albumTitle, descriptionText, place, placeId, privacy),
        callback);
  }

  /**
   * Shared exit path for both the no-edit case and the dialog's discard button. It logs the
   * cancel, sets RESULT_CANCELED for the caller, then finishes.
   */
  private void cancelAndFinish(Activity activity) {
    flowLogger.logFlowCancelled();
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }
}
