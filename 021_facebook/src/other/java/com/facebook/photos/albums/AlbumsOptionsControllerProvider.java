/*
 * Builds one AlbumsOptionsController per album, resolving the future generator, task manager and
 * event bus from this provider. It passes a Context provider, so the context is looked up only
 * when the dialogs need it.
 */
package com.facebook.photos.albums;

import android.content.Context;

import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.albums.events.AlbumsEventBus;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.ui.futures.TasksManager;

public class AlbumsOptionsControllerProvider extends
    AbstractAssistedProvider<AlbumsOptionsController> {

  public AlbumsOptionsController createController(GraphQLAlbum album) {
    return new AlbumsOptionsController(
        PhotosFuturesGenerator.getInstance(this),
        TasksManager.getInstance(this),
        AlbumsEventBus.getInstance(this),
        getProvider(Context.class), album);
  }
}
