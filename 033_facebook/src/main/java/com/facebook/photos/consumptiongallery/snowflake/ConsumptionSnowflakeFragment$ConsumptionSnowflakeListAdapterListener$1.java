/*
 * Launch listener created for each photo opened through the GalleryLauncher path. If the snowflake
 * view was dismissed while the gallery was launching, it closes the launcher. When the gallery was
 * opened from a shown photo rather than a tap, it starts an artificial scroll in it. When the
 * gallery is dismissed or its collapse animation finishes, it turns dragging of the dismissible
 * layout back on and unregisters itself from the launcher.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.photos.consumptiongallery.ConsumptionPhotoGalleryFragment;
import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.photogallery.GalleryLauncher$LaunchEventListener;
import com.facebook.photos.photogallery.LaunchableGalleryFragment;

class ConsumptionSnowflakeFragment$ConsumptionSnowflakeListAdapterListener$1
    implements GalleryLauncher$LaunchEventListener {
  final ConsumptionSnowflakeFragment$ConsumptionSnowflakeListAdapterListener outerListener;
  /**
   * True when the gallery came from onPhotoShown(); false when it came from onPhotoTapped().
   */
  final boolean animateOnLaunch;

  ConsumptionSnowflakeFragment$ConsumptionSnowflakeListAdapterListener$1(
      ConsumptionSnowflakeFragment$ConsumptionSnowflakeListAdapterListener listener,
      boolean animateOnLaunch) {
    outerListener = listener;
    this.animateOnLaunch = animateOnLaunch;
  }

  @Override
  public void onPhotoLoaded(Photo photo) {
  }

  @Override
  public void onGalleryLaunched(LaunchableGalleryFragment fragment) {
    if (!outerListener.fragment.isShowing()) {
      // The fragment may have been dismissed before it launched the actual gallery.
      // In this case we need to stop the launcher hidden in the background.
      outerListener.fragment.galleryLauncher.close(false);
    }

    // The cast relies on openPhotoGallery() having set up the launcher with a
    // ConsumptionPhotoGalleryFragmentFactory.
    if (animateOnLaunch) {
      ((ConsumptionPhotoGalleryFragment) fragment).startArtificialScroll();
    }
  }

  @Override
  public void onGalleryDismissed() {
    // Both close events undo what openPhotoGallery() did: dragging is turned back on and the
    // listener is detached.
    outerListener.fragment.galleryLauncher.setLaunchEventListener(null);
    outerListener.fragment.dismissibleLayout.setDraggingEnabled(true);
  }

  @Override
  public void onCollapseAnimationFinished() {
    outerListener.fragment.dismissibleLayout.setDraggingEnabled(true);
    outerListener.fragment.galleryLauncher.setLaunchEventListener(null);
  }
}
