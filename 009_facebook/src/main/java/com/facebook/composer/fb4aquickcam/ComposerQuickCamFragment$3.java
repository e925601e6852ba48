/*
 * Handles taps on the capture button and starts a photo capture unless the composer already holds
 * a photo attachment.
 */
package com.facebook.composer.fb4aquickcam;

import android.view.View;

import com.google.common.base.Preconditions;

class ComposerQuickCamFragment$3
  implements View.OnClickListener
{
  final ComposerQuickCamFragment fragment;

  ComposerQuickCamFragment$3(ComposerQuickCamFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    // Throws NullPointerException if no data provider is set or it has been collected.
    if (!Preconditions.checkNotNull(this.fragment.dataProviderRef.get()).hasPhotoAttachment())
    {
      // The button is disabled before capture begins, so repeated taps cannot start a second
      // capture.
      view.setEnabled(false);
      this.fragment.quickCamAsync.prepareCapture();
      this.fragment.capturePhoto();
    }
  }
}
