/*
 * Runs the rename and delete flows for one album. Each flow shows a dialog; on confirmation it
 * shows a non-cancelable spinner and starts a TasksManager task with a future from
 * PhotosFuturesGenerator. On success it posts an AlbumsListUpdatedEvent. The album, event bus,
 * task manager and future generator are fixed at construction, while the context is fetched from
 * its provider on each use. Each spinner is kept in a field until its task's callback dismisses
 * it, whether the task succeeds or fails.
 */
package com.facebook.photos.albums;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.util.StringUtil;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.photos.albums.events.AlbumsEventBus;
import com.facebook.photos.albums.events.AlbumsEvents.AlbumsListUpdatedEvent;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.resources.ui.FbEditText;
import com.facebook.ui.futures.TasksManager;

import javax.inject.Provider;

public class AlbumsOptionsBaseController {
    protected final Provider<Context> contextProvider;
    protected final GraphQLAlbum album;
    protected final AlbumsEventBus eventBus;
    protected final TasksManager tasksManager;
    protected final PhotosFuturesGenerator futuresGenerator;
    
    /**
     * Non-null only while the matching task is running; the callbacks dismiss these and set them
     * to null.
     */
    protected ProgressDialog renameProgress;
    protected ProgressDialog deleteProgress;
    
    public AlbumsOptionsBaseController(Provider<Context> contextProvider, GraphQLAlbum album, AlbumsEventBus eventBus, PhotosFuturesGenerator futuresGenerator, TasksManager tasksManager) {
        this.contextProvider = contextProvider;
        this.album = album;
        this.eventBus = eventBus;
        this.futuresGenerator = futuresGenerator;
        this.tasksManager = tasksManager;
    }
    
    /**
     * Prefills the current title with the cursor at its end; for example, the title "Trip" gives
     * selection 4.
     */
    protected void showRenameDialog() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.album_rename_dialog, null);
        
       FbEditText nameEditText = (FbEditText)v.findViewById(R.id.name_edit_text);
        
        nameEditText.setText(this.album.title.text);
        nameEditText.setSelection(album.title.text.length());
        nameEditText.setTextColor(getContext().getResources().getColor(R.color.black));
        
        // getButton works only once the dialog is shown, and a handler attached directly to the
        // button replaces the builder's auto-dismissing one, so a blank name leaves the dialog
        // open.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.albums_rename_title)
                .setView(v)
                .setPositiveButton(R.string.albums_rename_action, null)
                .setNegativeButton(R.string.albums_rename_cancel, null)
                .show();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(createRenameListener(nameEditText, dialog));
        
    }
    
    /**
     * Asks for confirmation with the album title formatted into the message. Only the positive
     * button starts a delete; the negative one just closes the dialog.
     */
    protected void showDeleteDialog(Activity activity) {
        
        new AlertDialog.Builder(contextProvider.get())
                .setTitle(getContext().getResources().getString(R.string.albums_delete_title))
                .setMessage(getContext().getResources()
                        .getString(R.string.albums_delete_message, album.title.text))
                .setPositiveButton(R.string.albums_delete_action, createDeleteListener(activity))
                .setNegativeButton(R.string.albums_delete_cancel, null)
                .show();
    }
    
    /**
     * There are three outcomes: a blank name shows a toast and keeps the dialog open, an unchanged
     * name closes it without a request, and any other name starts the rename task and closes it.
     */
    protected View.OnClickListener createRenameListener(final FbEditText nameEditText, final AlertDialog dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               String name = nameEditText.getText().toString();
               if (StringUtil.isBlank(name)) {
                   Toast.makeText(getContext(), R.string.albums_rename_empty, Toast.LENGTH_LONG).show();
               } else {
                   // only if we have a change rename
                   if (name.equals(album.title.text)) {
                       dialog.dismiss();
                   } else {
                       renameProgress = new ProgressDialog(getContext());
                       renameProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                       renameProgress.setMessage(getContext().getResources().getText(R.string.albums_renaming_progress));
                       renameProgress.setIndeterminate(true);
                       // Not cancelable, so the spinner stays until the callback dismisses it.
                       renameProgress.setCancelable(false);
                       renameProgress.show();
                       
                       AbstractDisposableFutureCallback<OperationResult> renameCb = new AbstractDisposableFutureCallback<OperationResult>() {
                           @Override
                           protected void onSuccessfulResult(OperationResult result) {
                               eventBus.post(new AlbumsListUpdatedEvent());
                               renameProgress.dismiss();
                               renameProgress = null;
                           }

                           // On failure the spinner is dismissed, but no event is posted and no
                           // message is shown.
                           @Override
                           protected void onNonCancellationFailure(Throwable t) {
                               renameProgress.dismiss();
                               renameProgress = null;
                           }
                       };
                       
                       // The task key embeds the album id; for example, album id "42" gives
                       // "tasks-renamePhotoAlbum:42".
                       tasksManager.startTask("tasks-renamePhotoAlbum:" + album.id, futuresGenerator.renameAlbum(album.id, name), renameCb);
                       
                       // Closed right after the task starts, so the spinner is the only feedback
                       // until the callback runs.
                       dialog.dismiss();
                   }
               }
            }
        };
    }
    
    /**
     * The activity argument is optional. When it is non-null, a successful delete also shows a
     * toast and finishes that activity; with null, only the list event is posted.
     */
    protected DialogInterface.OnClickListener createDeleteListener(final Activity activity) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteProgress = new ProgressDialog(getContext());
                deleteProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                deleteProgress.setMessage(getContext().getResources().getText(R.string.albums_deleting_progress));
                deleteProgress.setIndeterminate(true);
                deleteProgress.setCancelable(false);
                deleteProgress.show();
                
                AbstractDisposableFutureCallback<OperationResult> cb = new AbstractDisposableFutureCallback<OperationResult>() {
                    @Override
                    protected void onSuccessfulResult(OperationResult result) {
                        eventBus.post(new AlbumsListUpdatedEvent());
                        deleteProgress.dismiss();
                        deleteProgress = null;

                        if (activity != null) {
                            Toast.makeText(getContext(), R.string.albums_delete_success, Toast.LENGTH_SHORT).show();
                            
                            activity.finish();
                        }
                    }

                    @Override
                    protected void onNonCancellationFailure(Throwable t) {
                        deleteProgress.dismiss();
                        deleteProgress = null;
                    }
                };
                
                // The key follows the rename pattern; for example, album id "42" gives
                // "tasks-deletePhotoAlbum:42".
                tasksManager.startTask("tasks-deletePhotoAlbum:" + album.id, futuresGenerator.deleteAlbum(album.id), cb);
            }    
        };
    }
    
    /**
     * Fetched on every call, so dialogs and toasts use whatever context the provider gives at that
     * moment.
     */
    protected Context getContext() {
        return contextProvider.get();
    }
}
