/*
 * Completion callback for an album delete. Success posts the albums-list-updated event and closes
 * the progress dialog. If the delete was started with an activity, it also shows a success toast
 * and finishes that activity. A delete started from the action sheet passes a null activity, so
 * only the event and dialog steps run. Failures only close the dialog.
 */
package com.facebook.photos.albums;

import android.widget.Toast;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.photos.albums.events.AlbumsEvents$AlbumsListUpdatedEvent;

class AlbumsOptionsBaseController$2$1 extends AbstractDisposableFutureCallback<OperationResult>
{
  final AlbumsOptionsBaseController$2 clickListener;

  AlbumsOptionsBaseController$2$1(AlbumsOptionsBaseController$2 clickListener)
  {
    this.clickListener = clickListener;
  }

  protected void onNonCancellationFailure(Throwable throwable)
  {
    this.clickListener.controller.deleteProgressDialog.dismiss();
    this.clickListener.controller.deleteProgressDialog = null;
  }

  protected void onSuccessfulResult(OperationResult result)
  {
    this.clickListener.controller.eventBus.post(new AlbumsEvents$AlbumsListUpdatedEvent());
    this.clickListener.controller.deleteProgressDialog.dismiss();
    this.clickListener.controller.deleteProgressDialog = null;
    if (this.clickListener.activity != null)
    {
      Toast.makeText(this.clickListener.controller.getContext(), R.string.albums_delete_success, Toast.LENGTH_SHORT).show();
      this.clickListener.activity.finish();
    }
  }
}
