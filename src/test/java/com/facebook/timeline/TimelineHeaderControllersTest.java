package com.facebook.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants.FullscreenGallerySource;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.mediagallery.DefaultMediaGalleryLauncher;
import com.facebook.photos.mediagallery.MediaGalleryFragment;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.photos.photogallery.PhotoGallery;
import com.facebook.testing.FingerTap;
import com.facebook.timeline.cache.db.TimelineDbCache;
import com.facebook.timeline.cache.ram.TimelineRamCache;
import com.facebook.timeline.cache.ram.TimelineRamCacheServiceHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The timeline header's controls, opened from a profile link and tapped with a finger: the
 * profile picture's and the cover photo's menus on the viewer's own timeline, the answer to a
 * pending friend request, and the reload when the phone is back online.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineHeaderControllersTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /** The timeline caches are process singletons; each test's app starts with empty ones. */
  @Before
  public void forgetCaches() throws Exception {
    for (Class<?> singleton : new Class<?>[] {
        TimelineRamCacheServiceHandler.class, TimelineRamCache.class, TimelineDbCache.class}) {
      Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
    standIn.send("DELETE", "/_requests", null);
  }

  private static void putProfile(String id, String name, String friendship) throws Exception {
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"" + id + "\",\"name\":\"" + name
            + "\",\"friendship_status\":\"" + friendship + "\",\"subscribe_status\":"
            + "\"CAN_SUBSCRIBE\",\"profile_picture\":{\"uri\":\"" + standIn.getUrl() + "/" + id
            + "/picture\"},\"profile_photo\":{\"id\":\"701\",\"album\":{\"id\":\"702\"}}}}");
  }

  /** Opens fb://profile/{id} through the app's link mapper. */
  private static FbChromeActivity openProfile(String id) {
    Application application = RuntimeEnvironment.getApplication();
    Intent intent = DefaultUriIntentMapper.getInstance(FbInjector.get(application))
        .getIntentForUri(application, "fb://profile/" + id);
    return Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
  }

  private static String waitForText(View screen, String text) throws Exception {
    return waitForText(screen, text, "\u0000");
  }

  /**
   * Lets the loads run and lays the window out until it shows the text and no longer the gone
   * text, for at most 10 s.
   */
  private static String waitForText(View screen, String text, String gone) throws Exception {
    Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
    String shown = "";
    for (int i = 0; i < 500 && (!shown.contains(text) || shown.contains(gone)); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      FingerTap.layOut(screen).draw(canvas);
      shown = texts(screen);
    }
    return shown;
  }

  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView && view.isShown()) {
      out.append('|').append(((TextView) view).getText()).append('|');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.append(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out.toString();
  }

  private static View withText(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = withText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Taps the view, then the menu item that the popover it opened shows. */
  private static void tapMenuItem(View view, String item) throws Exception {
    FingerTap.tap(view);
    View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
        .getContentView();
    waitForText(menu, "|" + item + "|");
    FingerTap.tap(withText(menu, item));
  }

  private static void assertPhotoPickerOpened(FbChromeActivity activity) {
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    assertEquals("image/*", picker.getType());
  }

  @Test
  public void aFriendsProfilePictureOpensItInTheGalleryOfItsAlbum() throws Exception {
    putProfile("4321", "Ada Lane", "ARE_FRIENDS");
    FbChromeActivity activity = openProfile("4321");
    waitForText(activity.getWindow().getDecorView(), "|Ada Lane|");

    FingerTap.tap(activity.findViewById(R.id.timeline_profile_pic_image));

    Intent gallery = shadowOf(activity).getNextStartedActivity();
    MediaGalleryLauncherParams params = (MediaGalleryLauncherParams)
        gallery.getParcelableExtra(DefaultMediaGalleryLauncher.EXTRA_MEDIA_GALLERY_LAUNCHER_PARAMS);
    assertEquals("701", params.startMediaId);
    assertEquals(FullscreenGallerySource.TIMELINE_PROFILE_PHOTO, params.gallerySource);

    standIn.send("PUT", "/graphql/MediaFetchFromAlbum", "{\"node\":{\"__type__\":{\"name\":"
        + "\"Album\"},\"media\":{\"nodes\":[" + photo("700") + "," + photo("701") + ","
        + photo("703") + "],\"page_info\":{\"has_next_page\":false}}}}");
    FbChromeActivity host = Robolectric.buildActivity(FbChromeActivity.class, gallery).setup().get();
    MediaGalleryFragment shown = (MediaGalleryFragment) host.getCurrentFragment();
    for (int i = 0; i < 500 && shown.getPhotoCount() == 0; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    List<String> ids = new ArrayList<String>();
    for (PhotosMetadataGraphQLInterfaces$MediaMetadata media : shown.getMediaList()) {
      ids.add(media.getId());
    }
    assertEquals("[700, 701, 703]", ids.toString());
    assertEquals(1, ((PhotoGallery) shown.getView()).getCurrentItem());
    assertTrue(standIn.send("GET", "/_requests", null).contains("702"));
  }

  @Test
  public void aFriendsProfilePictureOutsideAnyAlbumOpensItAloneInTheGallery() throws Exception {
    standIn.send("PUT", "/graphql/UserTimelineQueryWithContext",
        "{\"node\":{\"__type__\":{\"name\":\"User\"},\"id\":\"4321\",\"name\":\"Ada Lane\","
            + "\"friendship_status\":\"ARE_FRIENDS\",\"profile_picture\":{\"uri\":\""
            + standIn.getUrl() + "/4321/picture\"},\"profile_photo\":{\"id\":\"701\"}}}");
    FbChromeActivity activity = openProfile("4321");
    waitForText(activity.getWindow().getDecorView(), "|Ada Lane|");

    FingerTap.tap(activity.findViewById(R.id.timeline_profile_pic_image));

    Intent gallery = shadowOf(activity).getNextStartedActivity();
    MediaGalleryLauncherParams params = (MediaGalleryLauncherParams)
        gallery.getParcelableExtra(DefaultMediaGalleryLauncher.EXTRA_MEDIA_GALLERY_LAUNCHER_PARAMS);
    assertEquals("701", params.startMediaId);
  }

  private static String photo(String id) {
    return "{\"__type__\":{\"name\":\"Photo\"},\"id\":\"" + id + "\",\"image\":{\"uri\":"
        + "\"" + standIn.getUrl() + "/" + id + "/picture\",\"width\":640,\"height\":480}}";
  }

  @Test
  public void ownProfilePicturesMenuUploadOpensThePhotoPicker() throws Exception {
    putProfile("42", "Jamie Doe", "CANNOT_REQUEST");
    FbChromeActivity activity = openProfile("42");
    waitForText(activity.getWindow().getDecorView(), "|Jamie Doe|");

    tapMenuItem(activity.findViewById(R.id.timeline_profile_pic_image), "Upload Photo");

    assertPhotoPickerOpened(activity);
  }

  @Test
  public void ownCoverPhotosMenuUploadOpensThePhotoPicker() throws Exception {
    putProfile("42", "Jamie Doe", "CANNOT_REQUEST");
    FbChromeActivity activity = openProfile("42");
    waitForText(activity.getWindow().getDecorView(), "|Jamie Doe|");

    tapMenuItem(activity.findViewById(R.id.timeline_cover_photo_view), "Upload Photo");

    assertPhotoPickerOpened(activity);
  }

  /**
   * Opens the timeline of someone whose friend request is pending and taps the button; the server
   * then has them in the state that the answer leaves (the stand-in keeps the header as put).
   */
  private static String answerFriendRequest(
      String button, String stateAfter, String shownAfter, String gone) throws Exception {
    putProfile("4321", "Ada Lane", "INCOMING_REQUEST");
    FbChromeActivity activity = openProfile("4321");
    View screen = activity.getWindow().getDecorView();
    waitForText(screen, "|" + button + "|");
    putProfile("4321", "Ada Lane", stateAfter);

    FingerTap.tap(withText(screen, button));

    return waitForText(screen, shownAfter, gone);
  }

  @Test
  public void confirmingAFriendRequestSendsItAndShowsThemAsAFriend() throws Exception {
    String shown = answerFriendRequest("Confirm", "ARE_FRIENDS", "|Message|", "|Respond|");

    assertTrue(shown, shown.contains("|Friends||Follow||Message|"));
    assertTrue(shown, !shown.contains("|Confirm|"));
    String requests = standIn.send("GET", "/_requests", null);
    assertTrue(requests, requests.contains("me/friendrequests"));
    assertTrue(requests, requests.contains("CONFIRM"));
  }

  @Test
  public void deletingAFriendRequestSendsItAndTakesTheButtonsAway() throws Exception {
    String shown = answerFriendRequest("Delete", "CAN_REQUEST", "|Add Friend|", "|Respond|");

    assertTrue(shown, !shown.contains("|Delete|"));
    String requests = standIn.send("GET", "/_requests", null);
    assertTrue(requests, requests.contains("REJECT"));
  }

  @Test
  public void aRefusedAnswerPutsTheButtonsBack() throws Exception {
    standIn.send("POST", "/me/friendrequests?error_code=368&error_msg=Blocked", null);
    try {
      String shown = answerFriendRequest("Confirm", "INCOMING_REQUEST", "|Confirm|", "\u0000");

      assertEquals("Couldn't respond to the friend request.", ShadowToast.getTextOfLatestToast());
      assertTrue(shown, shown.contains("|Confirm||Delete||Respond|"));
    } finally {
      standIn.send("DELETE", "/me/friendrequests", null);
    }
  }

  @Test
  public void backOnlineTheTimelineTheServerCouldNotGiveIsLoaded() throws Exception {
    standIn.send("DELETE", "/graphql/UserTimelineQueryWithContext", null);
    FbChromeActivity activity = openProfile("4321");
    View screen = activity.getWindow().getDecorView();
    waitForText(screen, "Try again.");
    putProfile("4321", "Ada Lane", "ARE_FRIENDS");

    activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    String shown = waitForText(screen, "|Ada Lane|");

    assertTrue(shown, shown.contains("|Ada Lane|"));
    assertTrue(shown, !shown.contains("Try again."));
  }
}
