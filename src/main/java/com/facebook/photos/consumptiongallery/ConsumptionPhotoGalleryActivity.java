package com.facebook.photos.consumptiongallery;

import android.os.Bundle;

import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.inject.FbInjector;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.mediagallery.DefaultMediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams$Builder;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The screen a photo link opens (ConsumptionPhotoUriIntentBuilder routes "photo/{#photo_fbid}/"
 * and "photo/{#photo_fbid}/?set={photoset_token}" here while the media gallery is on): the photo
 * is shown in the media gallery, among the photos of its set when the link names one, else
 * alone.
 */
public class ConsumptionPhotoGalleryActivity extends FbFragmentActivity {
  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(this);
    String photoId = String.valueOf(getIntent().getLongExtra("photo_fbid", 0));
    String setToken = getIntent().getStringExtra("photoset_token");

    MediaGalleryLauncherParamsFactory paramsFactory =
        MediaGalleryLauncherParamsFactory.getInstance(injector);
    MediaGalleryLauncherParams$Builder params = setToken != null
        ? paramsFactory.forMediaset(setToken)
        : paramsFactory.forMediaIds(ImmutableList.of(photoId));
    DefaultMediaGalleryLauncher.getInstance(injector).launch(
        this,
        params.setStartMediaId(photoId)
            .setGallerySource(PhotoLoggingConstants.FullscreenGallerySource.OTHER)
            .build(),
        null);
    finish();
  }
}
