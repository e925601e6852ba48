/*
 * Album options controller built per album through assisted injection: the caller supplies the
 * album and the injector supplies the other dependencies. showActionSheet offers two options,
 * rename and delete, each backed by a fresh listener. The delete option goes through the base
 * class confirmation dialog with a null activity.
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

public class AlbumsOptionsController extends AlbumsOptionsBaseController
{
    @Inject
    public AlbumsOptionsController(PhotosFuturesGenerator futuresGenerator, TasksManager tasksManager, AlbumsEventBus eventBus, Provider<Context> contextProvider, @Assisted GraphQLAlbum album)
    {
        super(contextProvider, album, eventBus, futuresGenerator, tasksManager);
    }

    private DialogInterface.OnClickListener createDeleteListener()
    {
        return new AlbumsOptionsController$2(this);
    }

    private DialogInterface.OnClickListener createRenameListener()
    {
        return new AlbumsOptionsController$1(this);
    }

    public void showActionSheet()
    {
        // Option labels reuse the rename and delete action strings from the dialogs.
        new ActionSheetDialogBuilder(getContext()).addOption(getContext().getResources().getString(R.string.albums_rename_action), createRenameListener()).addOption(getContext().getResources().getString(R.string.albums_delete_action), createDeleteListener()).show();
    }
}
