/*
 * Reacts to the end of a photo save. It shows a success toast when the File future completes and
 * an error toast when it fails without cancellation. The File value itself is not used.
 */
package com.facebook.photos.mediagallery.widget;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.ui.toaster.ToastBuilder;

import java.io.File;

class MediaGalleryMenuHelper$Builder$13 extends AbstractDisposableFutureCallback<File>
{
  final MediaGalleryMenuHelper$Builder builder;

  MediaGalleryMenuHelper$Builder$13(MediaGalleryMenuHelper$Builder builder)
  {
    this.builder = builder;
  }

  protected void onNonCancellationFailure(Throwable throwable)
  {
    this.builder.helper.toaster.show(new ToastBuilder(R.string.photo_save_error));
  }

  protected void onSuccessfulResult(File file)
  {
    this.builder.helper.toaster.show(new ToastBuilder(R.string.photo_save_success));
  }
}
