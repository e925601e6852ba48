/*
 * Background task that turns the raw photo bitmap into the preview bitmap and saves the result to
 * the media store, returning its Uri.
 */
package com.facebook.composer.fb4aquickcam;

import android.net.Uri;

import com.facebook.common.quickcam.QuickCamBitmapUtil;

import java.util.concurrent.Callable;

class ComposerQuickCamFragment$8
  implements Callable<Uri>
{
  final ComposerQuickCamFragment fragment;

  ComposerQuickCamFragment$8(ComposerQuickCamFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public Uri call()
  {
    // The bitmaps, camera facing and orientation are read from the fragment when the task runs,
    // not when it was created.
    this.fragment.bitmapUtil.processBitmap(this.fragment.photoBitmap, this.fragment.previewBitmap, QuickCamBitmapUtil.CaptureMode.DIRECT, this.fragment.quickCamAsync.isFrontFacing() ? QuickCamBitmapUtil.CameraPosition.FRONT : QuickCamBitmapUtil.CameraPosition.BACK, this.fragment.orientation);
    return ComposerQuickCamFragment.saveBitmapToMediaStore(this.fragment.getContext(), this.fragment.previewBitmap);
  }
}
