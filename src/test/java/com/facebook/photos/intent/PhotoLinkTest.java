package com.facebook.photos.intent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.inject.FbInjector;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoGalleryActivity;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A photo's link as the app builds it (fb://photo/{id}, no trailing slash) opens the photo
 * screen while the media gallery is on. It runs in a sandbox of its own, since the link builders
 * are process singletons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.photos.intent")
public class PhotoLinkTest {
  @Test
  public void photoLinkOpensThePhotoScreen() {
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    injector.getInstance(QuickExperimentMemoryCache.class).updateExperiments(ImmutableList.of(
        new QuickExperimentInfo("fb4a_new_media_gallery", "on", "hash", true, false, null, 0L,
            ImmutableMap.of("use_media_gallery", "true"))));

    Intent intent = injector.getInstance(PhotosViewIntentBuilder.class)
        .createPhotoViewIntent("9002");

    assertEquals(ConsumptionPhotoGalleryActivity.class.getName(),
        intent.getComponent().getClassName());
    assertEquals(9002L, intent.getLongExtra("photo_fbid", -1));
  }
}
