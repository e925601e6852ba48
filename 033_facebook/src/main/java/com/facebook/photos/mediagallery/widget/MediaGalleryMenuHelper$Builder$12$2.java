/*
 * Reports how a delete request ended. On failure it shows a delete-error toast. On success it
 * posts a DeletePhotoEvent on the consumption photo event bus, carrying the extra string and the
 * numeric media id.
 */
package com.facebook.photos.mediagallery.widget;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEvents$DeletePhotoEvent;
import com.facebook.ui.toaster.ToastBuilder;

class MediaGalleryMenuHelper$Builder$12$2 extends AbstractDisposableFutureCallback<Object>
{
  final MediaGalleryMenuHelper$Builder$12 deleteCallback;

  MediaGalleryMenuHelper$Builder$12$2(MediaGalleryMenuHelper$Builder$12 deleteCallback)
  {
    this.deleteCallback = deleteCallback;
  }

  protected void onNonCancellationFailure(Throwable throwable)
  {
    this.deleteCallback.builder.helper.toaster.show(new ToastBuilder(R.string.photos_delete_photo_error));
  }

  /**
   * The media id string is parsed as a decimal long, so a non-numeric id would throw
   * NumberFormatException here. The event bus is fetched from its Lazy only when a delete
   * succeeds.
   */
  protected void onSuccessfulResult(Object result)
  {
    ((ConsumptionPhotoEventBus) this.deleteCallback.builder.helper.consumptionEventBusLazy.get())
        .post(new ConsumptionPhotoEvents$DeletePhotoEvent(this.deleteCallback.extraString, Long.valueOf(this.deleteCallback.metadata.getId()).longValue(), false));
  }
}
