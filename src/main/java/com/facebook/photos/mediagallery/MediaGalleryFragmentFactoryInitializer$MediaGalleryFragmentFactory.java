/*
 * Builds the media gallery screen for an intent. It reads the launcher params from the extra
 * DefaultMediaGalleryLauncher put them in, and it reports the fragment type that the launcher's
 * intent targets.
 */
package com.facebook.photos.mediagallery;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;

/**
 * Opens the media gallery: the launcher params come in the intent's
 * {@link DefaultMediaGalleryLauncher#EXTRA_MEDIA_GALLERY_LAUNCHER_PARAMS} extra.
 */
class MediaGalleryFragmentFactoryInitializer$MediaGalleryFragmentFactory implements IFragmentFactory {
  MediaGalleryFragmentFactoryInitializer$MediaGalleryFragmentFactory() {
  }

  @Override
  public Fragment createFragment(Intent intent) {
    // The params go back into the fragment's arguments under the same key.
    return MediaGalleryFragment.newInstance(
        (MediaGalleryLauncherParams) intent.getParcelableExtra(
            DefaultMediaGalleryLauncher.EXTRA_MEDIA_GALLERY_LAUNCHER_PARAMS));
  }

  @Override
  public int getFragmentType() {
    return FragmentConstants.mediaGalleryFragmentType;
  }
}
