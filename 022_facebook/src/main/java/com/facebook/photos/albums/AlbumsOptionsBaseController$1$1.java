/*
 * Completion callback for an album rename started from the rename dialog's positive button. On
 * success it posts an albums-list-updated event so listeners can reload, then closes the progress
 * dialog. On a non-cancellation failure it only closes the dialog. Both paths set the dialog field
 * back to null afterward.
 */
package com.facebook.photos.albums;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.photos.albums.events.AlbumsEvents$AlbumsListUpdatedEvent;

class AlbumsOptionsBaseController$1$1 extends AbstractDisposableFutureCallback<OperationResult>
{
  final AlbumsOptionsBaseController$1 clickListener;

  AlbumsOptionsBaseController$1$1(AlbumsOptionsBaseController$1 clickListener)
  {
    this.clickListener = clickListener;
  }

  protected void onNonCancellationFailure(Throwable throwable)
  {
    this.clickListener.controller.renameProgressDialog.dismiss();
    this.clickListener.controller.renameProgressDialog = null;
  }

  protected void onSuccessfulResult(OperationResult result)
  {
    this.clickListener.controller.eventBus.post(new AlbumsEvents$AlbumsListUpdatedEvent());
    this.clickListener.controller.renameProgressDialog.dismiss();
    this.clickListener.controller.renameProgressDialog = null;
  }
}
