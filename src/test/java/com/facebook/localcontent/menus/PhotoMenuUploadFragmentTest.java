package com.facebook.localcontent.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.photos.mediapicker.MediaPickerActivityTest;
import com.facebook.photos.simplepicker.launcher.SimplePickerLauncherActivity;
import com.facebook.photos.upload.manager.UploadManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The photo menu upload screen (the app of the manifest) opens the app's photo picker, in whose
 * drawn grid of the device's photos two are picked by taps, shows the photos picked, and its
 * title bar button uploads them to the page's photo menus: each photo is sent to the page
 * unpublished, then the photos are made a photo menu of the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoMenuUploadFragmentTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    standIn.stop();
  }

  /** The upload manager is a process singleton: leave none of another test's app behind. */
  @Before
  @After
  public void forgetUploadManager() throws Exception {
    java.lang.reflect.Field manager = UploadManager.class.getDeclaredField("sInstance");
    manager.setAccessible(true);
    manager.set(null, null);
  }

  /**
   * Opens the screen for the page (no button yet), then its picker over the device's photos
   * (newest first), taps each of the drawn grid's photos and goes back with them.
   */
  private static PhotoMenuUploadActivity pickAndUpload(String pageId, String... photos)
      throws Exception {
    MediaPickerActivityTest.putDevicePhotos(photos);
    PhotoMenuUploadActivity upload = Robolectric.buildActivity(PhotoMenuUploadActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), PhotoMenuUploadActivity.class)
            .putExtra("com.facebook.katana.profile.id", pageId))
        .setup().get();
    ShadowActivity.IntentForResult started = shadowOf(upload).getNextStartedActivityForResult();
    assertEquals(SimplePickerLauncherActivity.class.getName(),
        started.intent.getComponent().getClassName());
    assertTrue(uploadButtons(upload).isEmpty());
    Activity picker =
        Robolectric.buildActivity(SimplePickerLauncherActivity.class, started.intent).setup().get();
    GridView grid = MediaPickerActivityTest.drawnGrid(picker);
    for (int i = 0; i < photos.length; i++) {
      grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
    }
    picker.onBackPressed();
    shadowOf(upload).receiveResult(started.intent, shadowOf(picker).getResultCode(),
        shadowOf(picker).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();
    return upload;
  }

  private static ArrayList<View> uploadButtons(Activity upload) {
    ArrayList<View> found = new ArrayList<View>();
    upload.findViewById(R.id.composer_titlebar)
        .findViewsWithText(found, "Upload", View.FIND_VIEWS_WITH_TEXT);
    return found;
  }

  /** The params of the requests to the path, once a request to {@code until} has come. */
  private static List<JSONObject> paramsSentTo(String path, String until) throws Exception {
    String requests = "";
    for (int i = 0; i < 1000 && !requests.contains("\"path\":\"" + until + "\""); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
      requests = standIn.send("GET", "/_requests", null);
    }
    List<JSONObject> params = new ArrayList<JSONObject>();
    JSONArray all = new JSONArray(requests);
    for (int i = 0; i < all.length(); i++) {
      if (all.getJSONObject(i).getString("path").equals(path)) {
        assertEquals("POST", all.getJSONObject(i).getString("method"));
        params.add(all.getJSONObject(i).getJSONObject("params"));
      }
    }
    return params;
  }

  @Test
  public void picksTwoPhotosShowsThemAndUploadsThemToThePagesPhotoMenus() throws Exception {
    PhotoMenuUploadActivity upload =
        pickAndUpload("1234", "menu1.jpg", "menu2.jpg");

    GridView grid = (GridView) upload.findViewById(R.id.photo_menu_upload_grid);
    upload.getWindow().getDecorView().measure(
        View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    upload.getWindow().getDecorView().layout(0, 0, 480, 800);
    assertEquals(2, grid.getChildCount());
    assertNotNull(((ImageView) grid.getChildAt(0)).getDrawable());
    assertNotNull(((ImageView) grid.getChildAt(1)).getDrawable());

    assertEquals(1, uploadButtons(upload).size());
    uploadButtons(upload).get(0).performClick();
    assertTrue(upload.isFinishing());

    List<JSONObject> menus = paramsSentTo("1234/photo_menus", "1234/photo_menus");
    List<JSONObject> photos = paramsSentTo("1234/photos", "1234/photo_menus");
    assertEquals(2, photos.size());
    assertEquals("menu1.jpg", photos.get(0).getString("source"));
    assertEquals("menu2.jpg", photos.get(1).getString("source"));
    assertEquals("false", photos.get(1).getString("published"));
    assertEquals(1, menus.size());
    String[] ids = menus.get(0).getString("photo_ids").split(",");
    assertTrue(ids.length == 2 && !ids[0].equals(ids[1]));
  }
}
