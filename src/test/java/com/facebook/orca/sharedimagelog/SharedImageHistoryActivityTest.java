/*
 * Runs the shared-photos screen against one local test server for the whole class; the server's
 * URL is put in a system property before any test and cleared after all of them. Each test
 * preloads the server with the photo page for its own thread id and, where pictures must be drawn,
 * the PNG bytes. It then builds the screen from its intent and drives it with repeated lay-outs
 * and main-looper runs until the grid, the images or a started activity appear. The image-pipeline
 * singletons are reset before each test, so they are rebuilt for the current app.
 */
package com.facebook.orca.sharedimagelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.facebook.R;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.view.DrawableHierarchyView;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.producers.ProducerSequenceBuilder;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.photos.view.PhotoViewActivity;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shared photos of a thread (the app of the manifest, the screen opened by its intent as the
 * thread view opens it): each photo's picture is fetched from the server and drawn in its cell,
 * and a tap opens the viewer on that photo, drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedImageHistoryActivityTest {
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

  /**
   * The image pipeline's process singletons keep the server of the app that made them: leave
   * none of another test's app behind.
   */
  @Before
  public void forgetImagePipeline() throws Exception {
    for (Class<?> singleton : new Class<?>[] {Orchestrator.class, ProducerSequenceBuilder.class}) {
      // Each class must hold its singleton in a static field named instance; setting it to null
      // means the next use builds a new one. If the field is missing, the lookup throws and the
      // test fails.
      Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
  }

  private static byte[] png(int width, int height) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // A blank bitmap of the given size, encoded as PNG. Only its size matters: the tests read it
    // back as the drawn image's intrinsic width or height.
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.PNG, 100, out);
    return out.toByteArray();
  }

  private static String photo(String id) {
    // JSON for one photo node. Its picture URL ends in the id plus .png, which matches the paths
    // put on the server.
    return "{\"id\":\"" + id + "\",\"fullsizedImageString\":\"http://photos.test/" + id
        + ".png\",\"creation_time\":1000}";
  }

  /** Lets the screen's work run and lays it out at 480x800. */
  private static void layOut(Activity screen) throws Exception {
    // Measures and lays out the whole decor view at exactly 480x800 so the grid and pager create
    // their children. It then runs the queued main-looper work and sleeps 10 ms so background
    // threads can progress.
    View window = screen.getWindow().getDecorView();
    window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    window.layout(0, 0, 480, 800);
    shadowOf(Looper.getMainLooper()).idle();
    Thread.sleep(10);
  }

  /** The image that the drawee view draws, once drawn. */
  private static Drawable drawn(Activity screen, View draweeView) throws Exception {
    GenericDrawableHierarchy hierarchy = (GenericDrawableHierarchy)
        ((DrawableHierarchyView) draweeView).getDrawableHierarchy();
    // Up to 500 lay-out rounds; the assertion fails the test if the actual image never shows.
    for (int i = 0; i < 500 && !hierarchy.isActualImageShown(); i++) {
      layOut(screen);
    }
    assertTrue(hierarchy.isActualImageShown());
    return hierarchy.getActualImage();
  }

  @Test
  public void drawsBothPicturesAndATapOpensTheViewerOnThatPhotoDrawn() throws Exception {
    // The two pictures are 80x60 and 60x80. The widths tell them apart in the grid cells, and the
    // height 80 marks p2 in the viewer.
    standIn.putPicture("/p1.png", png(80, 60));
    standIn.putPicture("/p2.png", png(60, 80));
    // A count of 2 with no next page, so the grid should end with exactly these two photos.
    standIn.send("PUT", "/graphql/SubsequentSharedPhotos", "{\"777\":{\"imageCount\":{\"count\":2},"
        + "\"photoResult\":{\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"e\"},"
        + "\"nodes\":[" + photo("p1") + "," + photo("p2") + "]}}}");
    Application application = RuntimeEnvironment.getApplication();
    Activity shared = Robolectric.buildActivity(SharedImageHistoryActivity.class,
        SharedImageHistoryActivity.createIntent(
            application, ThreadKey.fromThreadFbId(777), null)).setup().get();
    GridView grid = (GridView) shared.findViewById(R.id.group_images_gridview);
    // Keeps laying out until the grid has made a cell for each photo.
    for (int i = 0; i < 500 && grid.getChildCount() < 2; i++) {
      layOut(shared);
    }

    assertEquals(80, drawn(shared, grid.getChildAt(0).findViewById(R.id.drawee_view))
        .getIntrinsicWidth());
    assertEquals(60, drawn(shared, grid.getChildAt(1).findViewById(R.id.drawee_view))
        .getIntrinsicWidth());
    String requests = standIn.send("GET", "/_requests", null);
    // Each picture was requested from the server, by its path without the leading slash.
    assertTrue(requests, requests.contains("\"path\":\"p1.png\""));
    assertTrue(requests, requests.contains("\"path\":\"p2.png\""));

    // Taps the second cell. The intent it starts is taken from the application's shadow and used
    // to build the viewer.
    grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
    Activity viewer = Robolectric.buildActivity(PhotoViewActivity.class,
        shadowOf(application).getNextStartedActivity()).setup().get();
    ViewPager pager = (ViewPager) viewer.findViewById(R.id.photo_view_pager);
    // The viewer opens on position 1, the tapped photo.
    assertEquals(1, pager.getCurrentItem());
    layOut(viewer);
    View shown = null;
    // The pager can keep neighbouring pages as children; the page on screen is the one whose left
    // edge equals the scroll offset.
    for (int i = 0; i < pager.getChildCount(); i++) {
      if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
        shown = pager.getChildAt(i);
      }
    }
    // Only p2 has height 80, so this checks that the page shown is the tapped photo.
    assertEquals(80, drawn(viewer, shown).getIntrinsicHeight());
  }

  @Test
  public void theAskedForPhotoOpensOnceThoughMorePagesLoad() throws Exception {
    standIn.putPicture("/p1.png", png(80, 60));
    standIn.putPicture("/p2.png", png(60, 80));
    // A count of 4 with a next page, so the screen should load more entries after these two.
    standIn.send("PUT", "/graphql/SubsequentSharedPhotos", "{\"778\":{\"imageCount\":{\"count\":4},"
        + "\"photoResult\":{\"page_info\":{\"has_next_page\":true,\"end_cursor\":\"e\"},"
        + "\"nodes\":[" + photo("p1") + "," + photo("p2") + "]}}}");
    Application application = RuntimeEnvironment.getApplication();
    Intent intent = SharedImageHistoryActivity.createIntent(
        application, ThreadKey.fromThreadFbId(778), null);
    // Asks the screen to open the viewer on p2 by itself once p2 has loaded.
    intent.putExtra("shared_image_history_photo_id", "p2");
    Activity shared = Robolectric.buildActivity(SharedImageHistoryActivity.class, intent)
        .setup().get();
    Intent viewer = null;
    for (int i = 0; i < 500 && viewer == null; i++) {
      layOut(shared);
      viewer = shadowOf(application).getNextStartedActivity();
    }
    assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());

    GridView grid = (GridView) shared.findViewById(R.id.group_images_gridview);
    // Lays out until the grid holds more than the first page's two entries. By then, the viewer
    // must not have been started a second time.
    for (int i = 0; i < 500 && grid.getCount() <= 2; i++) {
      layOut(shared);
    }
    assertTrue(grid.getCount() > 2);
    assertNull(shadowOf(application).getNextStartedActivity());
  }

  @Test
  public void anAskedForPhotoNotAmongTheLoadedOnesOpensNoViewer() throws Exception {
    standIn.send("PUT", "/graphql/SubsequentSharedPhotos", "{\"779\":{\"imageCount\":{\"count\":2},"
        + "\"photoResult\":{\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"e\"},"
        + "\"nodes\":[" + photo("p1") + "," + photo("p2") + "]}}}");
    Application application = RuntimeEnvironment.getApplication();
    Intent intent = SharedImageHistoryActivity.createIntent(
        application, ThreadKey.fromThreadFbId(779), null);
    // p9 is in neither loaded entry. No pictures are put on the server here, since nothing needs
    // to be drawn.
    intent.putExtra("shared_image_history_photo_id", "p9");
    Activity shared = Robolectric.buildActivity(SharedImageHistoryActivity.class, intent)
        .setup().get();
    GridView grid = (GridView) shared.findViewById(R.id.group_images_gridview);
    for (int i = 0; i < 500 && grid.getCount() < 2; i++) {
      layOut(shared);
    }

    assertEquals(2, grid.getCount());
    // With the page fully loaded and p9 absent, no activity was started.
    assertNull(shadowOf(application).getNextStartedActivity());
  }
}
