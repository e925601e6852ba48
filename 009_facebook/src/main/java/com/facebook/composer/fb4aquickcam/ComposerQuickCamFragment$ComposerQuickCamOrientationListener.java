/*
 * Tracks device rotation and keeps the fragment's orientation, gallery preview permission and
 * full-screen state in step with it.
 */
package com.facebook.composer.fb4aquickcam;

import android.view.OrientationEventListener;

class ComposerQuickCamFragment$ComposerQuickCamOrientationListener extends OrientationEventListener
{
  final ComposerQuickCamFragment fragment;

  public ComposerQuickCamFragment$ComposerQuickCamOrientationListener(ComposerQuickCamFragment fragment)
  {
    // The second argument is the sensor rate handed to OrientationEventListener.
    super(fragment.getContext(), 2);
    this.fragment = fragment;
  }

  @Override
  public void onOrientationChanged(int orientation)
  {
    int rotation = this.fragment.rotationManager.getAdjustedOrientation(orientation);
    // Rotation in quarter turns; 0 means portrait.
    this.fragment.orientation = (Math.round((360 - rotation) / 90.0F) % 4);
    boolean portrait = false;
    if (this.fragment.orientation == 0)
      portrait = true;
    this.fragment.controls.setGalleryPreviewAllowed((this.fragment.galleryAllowed) && (portrait));
    // Returning to portrait with the keyboard up, unless the user chose full screen, drops back to
    // the small view.
    if ((this.fragment.keyboardShown) && (!this.fragment.userFullScreen) && (portrait))
    {
      ComposerQuickCamFragment.setFullScreenFor(this.fragment, false);
      this.fragment.userFullScreen = false;
      return;
    }
    // Only landscape without a keyboard forces full screen and refocuses the popup.
    if ((this.fragment.keyboardShown) || (portrait))
      return;
    ComposerQuickCamFragment.setFullScreenFor(this.fragment, true);
    this.fragment.popup.requestFocus();
  }
}
