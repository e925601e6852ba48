/*
 * Fades a tag's thumbnail in once its image has loaded, and on any other mode cancels the fade and
 * sets the thumbnail's alpha to zero.
 */
package com.facebook.stickers.ui;

import com.facebook.widget.images.UrlImage;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

class StickerTagItemView$1
  implements UrlImage.OnModeChangedListener
{

  StickerTagItemView$1(StickerTagItemView view, ValueAnimator animator)
  {
    this.view = view;
    this.animator = animator;
  }

  public void onModeChanging(UrlImage.CurrentMode currentMode)
  {
  }

  public void onModeChanged(UrlImage.CurrentMode currentMode)
  {
    // The thumbnail stays hidden until its image is loaded.
    if (currentMode.equals(UrlImage.CurrentMode.LOADED_IMAGE))
    {
      animator.start();
      return;
    } else
    {
      // Cancelling first stops a running fade from raising alpha again after it has been set to
      // zero.
      animator.cancel();
      ViewHelper.setAlpha(view.thumbnail, 0.0F);
      return;
    }
  }

  final StickerTagItemView view;
  final ValueAnimator animator;

}
