/*
 * Runs the media gallery from launch to display against a StandInServerProcess. startStandIn puts
 * the server's URL in the system property of PlatformAppHttpConfig before any test runs, and
 * stopStandIn clears it again. The test stores a GraphQL answer of three photos, builds launcher
 * params for set.token7 starting at 102, launches, starts the FbChromeActivity of the resulting
 * intent and polls until the gallery fragment has photos, then checks their order, the shown page
 * and the request sent.
 */
package com.facebook.photos.mediagallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.photogallery.PhotoGallery;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The media gallery launcher opens the fragment host on the media gallery type, and the host shows
 * the gallery (the factory that MediaGalleryModule registers makes it): it fetches the media set's
 * photos from the server and opens on the start photo. The app is the one of the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaGalleryLaunchTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // Set here, before the test sends any request, so HTTP traffic goes to standIn.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared before stopping, so later test classes in the same JVM do not keep this URL.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  private static String photo(String id) {
    return "{\"__type__\":{\"name\":\"Photo\"},\"id\":\"" + id + "\",\"image\":{\"uri\":"
        + "\"file:///photos/" + id + ".jpg\",\"width\":640,\"height\":480}}";
  }

  @Test
  public void launchedGalleryShowsTheSetsPhotosFromTheStartPhoto() throws Exception {
    // The set's media are 101, 102 and 103 with has_next_page false, so one answer holds the whole
    // set.
    standIn.send("PUT", "/graphql/MediaFetchFromMediaSetToken", "{\"node\":{"
        + "\"__type__\":{\"name\":\"MediaSet\"},\"media\":{\"nodes\":[" + photo("101") + ","
        + photo("102") + "," + photo("103") + "],\"page_info\":{\"has_next_page\":false}}}}");
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.get(application);
    MediaGalleryLauncherParams params = MediaGalleryLauncherParamsFactory.getInstance(injector)
        .forMediaset("set.token7")
        .setStartMediaId("102")
        .setGallerySource(PhotoLoggingConstants.FullscreenGallerySource.NEWSFEED)
        .build();

    DefaultMediaGalleryLauncher.getInstance(injector).launch(application, params, null);

    // The intent that launch started is read from the application's shadow, which records started
    // activities.
    Intent opened = shadowOf(application).getNextStartedActivity();
    assertEquals(FbChromeActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(FragmentConstants.mediaGalleryFragmentType,
        opened.getIntExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT, -1));
    // setup() takes the host through create, start and resume before getCurrentFragment is read.
    FbChromeActivity host =
        Robolectric.buildActivity(FbChromeActivity.class, opened).setup().get();
    Fragment shown = host.getCurrentFragment();
    // The message names the fragment actually found when it is of another type.
    assertTrue(String.valueOf(shown), shown instanceof MediaGalleryFragment);
    MediaGalleryFragment gallery = (MediaGalleryFragment) shown;
    // The photos arrive asynchronously from the server; waits up to 500 rounds of 10 ms, idling
    // the main looper each time.
    for (int i = 0; i < 500 && gallery.getPhotoCount() == 0; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    List<String> ids = new ArrayList<String>();
    for (PhotosMetadataGraphQLInterfaces$MediaMetadata media : gallery.getMediaList()) {
      ids.add(media.getId());
    }
    assertEquals("[101, 102, 103]", ids.toString());
    // Index 1 is 102, the start media id, in the order 101, 102, 103.
    assertEquals(1, ((PhotoGallery) gallery.getView()).getCurrentItem());
    // The request log must mention the set token, showing the photos were fetched for that set.
    assertTrue(standIn.send("GET", "/_requests", null).contains("set.token7"));
  }
}
