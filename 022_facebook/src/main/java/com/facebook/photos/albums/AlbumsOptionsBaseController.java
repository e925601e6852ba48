/*
 * Shared rename and delete flow for one album. The dialogs built here pass control to listener
 * objects that read this controller's fields. The progress dialog fields are written by those
 * listeners and set back to null by their task callbacks. Subclasses choose which entry point to
 * show. createRenameClickListener and createDeleteClickListener are the overridable points for
 * changing what the buttons do.
 */
package com.facebook.photos.albums;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.photos.albums.events.AlbumsEventBus;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.resources.ui.FbEditText;
import com.facebook.ui.futures.TasksManager;

import javax.inject.Provider;

public class AlbumsOptionsBaseController
{
    protected final GraphQLAlbum album;
    protected final AlbumsEventBus eventBus;
    protected final PhotosFuturesGenerator futuresGenerator;
    protected final TasksManager tasksManager;
    /**
     * Created when a delete is confirmed and set back to null by the delete callback.
     */
    protected ProgressDialog deleteProgressDialog;
    protected final Provider<Context> contextProvider;
    /**
     * Created when a rename starts and set back to null by the rename callback.
     */
    protected ProgressDialog renameProgressDialog;

    public AlbumsOptionsBaseController(Provider<Context> contextProvider, GraphQLAlbum album, AlbumsEventBus eventBus, PhotosFuturesGenerator futuresGenerator, TasksManager tasksManager)
    {
        this.contextProvider = contextProvider;
        this.album = album;
        this.eventBus = eventBus;
        this.futuresGenerator = futuresGenerator;
        this.tasksManager = tasksManager;
    }

    protected DialogInterface.OnClickListener createDeleteClickListener(Activity activity)
    {
        return new AlbumsOptionsBaseController$2(this, activity);
    }

    /**
     * The context is fetched from the provider on each call rather than stored.
     */
    protected Context getContext()
    {
        return this.contextProvider.get();
    }

    protected void showRenameDialog()
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.album_rename_dialog, null);
        FbEditText editText = (FbEditText)view.findViewById(R.id.name_edit_text);
        editText.setText(this.album.getTitle().getText());
        // Places the cursor after the current title, e.g. at position 5 for "Beach".
        editText.setSelection(this.album.getTitle().getText().length());
        editText.setTextColor(getContext().getResources().getColor(R.color.black));
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle(R.string.albums_rename_title).setView(view).setPositiveButton(R.string.albums_rename_action, null).setNegativeButton(R.string.albums_rename_cancel, null).show();
        // -1 is the positive button; its listener is attached after show() and decides itself when
        // to dismiss, so a blank name can be rejected while the dialog stays up.
        dialog.getButton(-1).setOnClickListener(createRenameClickListener(editText, dialog));
    }

    protected void showDeleteDialog(Activity activity)
    {
        new AlertDialog.Builder(this.contextProvider.get()).setTitle(getContext().getResources().getString(R.string.albums_delete_title)).setMessage(getContext().getResources().getString(R.string.albums_delete_message, this.album.getTitle().getText())).setPositiveButton(R.string.albums_delete_action, createDeleteClickListener(activity)).setNegativeButton(R.string.albums_delete_cancel, null).show();
    }

    protected View.OnClickListener createRenameClickListener(FbEditText editText, AlertDialog dialog)
    {
        return new AlbumsOptionsBaseController$1(this, editText, dialog);
    }
}
