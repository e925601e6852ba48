/*
 * Receives the Uri of a local image and opens the system share chooser for it as a JPEG stream. If
 * producing the Uri fails for any reason other than cancellation, it shows a "no way to share"
 * toast instead.
 */
package com.facebook.photos.mediagallery.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.ui.toaster.ToastBuilder;
import com.google.common.base.Preconditions;

class MediaGalleryMenuHelper$Builder$10 extends AbstractDisposableFutureCallback<Uri>
{
  final MediaGalleryMenuHelper$Builder builder;
  final Context context;

  MediaGalleryMenuHelper$Builder$10(MediaGalleryMenuHelper$Builder builder, Context context)
  {
    this.builder = builder;
    this.context = context;
  }

  protected void onSuccessfulResult(Uri uri)
  {
    // A null Uri throws NullPointerException before any intent is built or started.
    Preconditions.checkNotNull(uri);
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("image/jpeg");
    intent.putExtra("android.intent.extra.STREAM", uri);
    // The target app is outside this one, so the launch goes through startExternalActivity. The
    // chooser title uses the same string as the share menu item.
    this.builder.helper.secureContextHelper.startExternalActivity(Intent.createChooser(intent, this.context.getString(R.string.view_photo_share)), this.context);
  }

  protected void onNonCancellationFailure(Throwable throwable)
  {
    this.builder.helper.toaster.show(new ToastBuilder(R.string.view_photo_no_way_to_share_image));
  }
}
