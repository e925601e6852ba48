/*
 * Adds the entry point for an album's options: an action sheet with rename and delete choices that
 * hand off to the base class dialogs.
 */
package com.facebook.photos.albums;

import android.content.Context;
import android.content.DialogInterface;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.inject.Assisted;
import com.facebook.photos.albums.events.AlbumsEventBus;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.ui.dialogs.ActionSheetDialogBuilder;
import com.facebook.ui.futures.TasksManager;

import javax.inject.Inject;
import javax.inject.Provider;

public class AlbumsOptionsController extends AlbumsOptionsBaseController {
  /**
   * The album is the assisted argument supplied per call by AlbumsOptionsControllerProvider; the
   * other dependencies are injected.
   */
  @Inject
  public AlbumsOptionsController(PhotosFuturesGenerator futuresGenerator,
      TasksManager tasksManager, AlbumsEventBus eventBus,
      Provider<Context> contextProvider, @Assisted GraphQLAlbum album) {
    super(contextProvider, album, eventBus, futuresGenerator, tasksManager);
  }

  /**
   * Option labels reuse the rename and delete action strings that also label the confirm buttons
   * of the follow-up dialogs.
   */
  public void showOptionsDialog() {
    new ActionSheetDialogBuilder(getContext())
        .addOption(
            getContext().getResources().getString(R.string.albums_rename_action),
            createRenameOptionListener())
        .addOption(
            getContext().getResources().getString(R.string.albums_delete_action),
            createDeleteOptionListener())
        .show();
  }

  private DialogInterface.OnClickListener createRenameOptionListener() {
    return new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        showRenameDialog();
      }
    };
  }

  private DialogInterface.OnClickListener createDeleteOptionListener() {
    return new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Passes no activity, so a successful delete from this sheet posts the list update but
        // neither shows a toast nor finishes an activity.
        showDeleteDialog(null);
      }
    };
  }
}
