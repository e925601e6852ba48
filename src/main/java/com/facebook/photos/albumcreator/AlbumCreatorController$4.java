/*
 * Holds the creation inputs it is built with and, when run, gives them to the controller's photos
 * futures generator. It returns that generator's future so that the caller can attach callbacks to
 * it.
 */
package com.facebook.photos.albumcreator;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

/**
 * Starts the album creation, for the page when pageData is set, else for the user.
 */
class AlbumCreatorController$4 implements Callable<ListenableFuture<OperationResult>> {
  final AlbumCreatorController controller;
  /**
   * When this is null, call sends a null page id.
   */
  final AlbumCreatorController$PagesData pageData;
  final String albumTitle;
  final String descriptionText;
  final String placeId;
  final String privacy;

  AlbumCreatorController$4(
      AlbumCreatorController controller, AlbumCreatorController$PagesData pageData,
      String albumTitle, String descriptionText, FacebookPlace place, String placeId,
      String privacy) {
    this.controller = controller;
    this.pageData = pageData;
    this.albumTitle = albumTitle;
    this.descriptionText = descriptionText;
    this.placeId = placeId;
    this.privacy = privacy;
  }

  @Override
  public ListenableFuture<OperationResult> call() {
    // The arguments go in the order title, description, place id, privacy, page id. Swapping two
    // of these strings would still compile.
    return controller.photosFuturesGenerator.createAlbum(
        albumTitle, descriptionText, placeId, privacy, pageData == null ? null : pageData.pageId);
  }
}
