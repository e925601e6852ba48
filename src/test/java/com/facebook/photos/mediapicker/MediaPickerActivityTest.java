/*
 * Runs the comment photo picker against a content provider that lists files written by the test.
 * putDevicePhotos writes JPEGs into the app's external files directory and registers MediaStore
 * under the authority media, so it must run before the picker is created. drawnGrid lays the
 * picker's window out repeatedly until allDrawn sees every grid cell showing its actual image; the
 * test then taps the second cell and reads the result the picker finished with.
 */
package com.facebook.photos.mediapicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.view.DrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ufiservices.util.UfiIntentBuilder;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The photo picker of a comment (opened as UfiIntentBuilder opens it) draws the device's photos,
 * newest first, through the app's image pipeline, and a tap gives that one photo back at once.
 * The app is the one of the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerActivityTest {
  /**
   * Shared by putDevicePhotos and MediaStore.query; its order is the order of the rows the
   * provider returns.
   */
  private static final List<File> photos = new ArrayList<File>();

  /** The device's media store: the photos that {@link #putDevicePhotos} wrote, as listed. */
  public static class MediaStore extends ContentProvider {
    @Override public boolean onCreate() {
      return true;
    }

    /**
     * Selection and sort order are ignored, so rows always come in the list's order; columns are
     * filled positionally as id, path, size and 0, matching a four-column projection.
     */
    @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
      MatrixCursor cursor = new MatrixCursor(projection);
      for (File photo : photos) {
        // The id is the file name's hashCode as a long, and the size is the file's length in
        // bytes.
        cursor.addRow(new Object[] {(long) photo.getName().hashCode(), photo.getPath(),
            photo.length(), 0});
      }
      return cursor;
    }

    @Override public String getType(Uri uri) {
      return null;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override public int delete(Uri uri, String s, String[] a) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues v, String s, String[] a) {
      return 0;
    }
  }

  /** Takes photos of the given names (newest first) with the device's camera: 64x48 JPEGs. */
  public static void putDevicePhotos(String... names) throws Exception {
    // Each call replaces the listed photos instead of adding to them.
    photos.clear();
    for (String name : names) {
      File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
      // try-with-resources closes the stream, so the JPEG is fully written before the provider
      // lists it.
      try (FileOutputStream out = new FileOutputStream(photo)) {
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      photos.add(photo);
    }
    // Registers MediaStore under the authority media for the picker to query.
    Robolectric.buildContentProvider(MediaStore.class).create("media");
  }

  /** The picker's grid, laid out at 480x800 once every cell draws its photo. */
  public static GridView drawnGrid(Activity picker) throws Exception {
    GridView grid =
        (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    View screen = picker.getWindow().getDecorView();
    // Up to 300 rounds: measure and lay out at 480x800, run pending main-looper work, then sleep
    // 10 ms so image loading off the main thread can progress.
    for (int i = 0; i < 300 && !allDrawn(grid); i++) {
      screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
      screen.layout(0, 0, 480, 800);
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // Fails here instead of returning a grid whose cells are still loading.
    assertTrue(allDrawn(grid));
    return grid;
  }

  private static boolean allDrawn(GridView grid) {
    for (int i = 0; i < grid.getChildCount(); i++) {
      GenericDrawableHierarchy cell = (GenericDrawableHierarchy)
          ((DrawableHierarchyView) grid.getChildAt(i)).getDrawableHierarchy();
      // One cell without its actual image makes the whole check false.
      if (!cell.isActualImageShown()) {
        return false;
      }
    }
    // Also requires a child view for every adapter item and at least one item, so an empty or
    // partly shown grid never counts as drawn.
    return grid.getChildCount() == grid.getCount() && grid.getCount() > 0;
  }

  @Test
  public void drawsTheDevicesPhotosAndATapGivesOneBackAtOnce() throws Exception {
    putDevicePhotos("new.jpg", "old.jpg");
    Application application = RuntimeEnvironment.getApplication();
    Intent open = UfiIntentBuilder.getInstance(FbInjector.get(application))
        .buildIntent(application, "comment_composer", "c1");

    Activity picker = Robolectric.buildActivity(
        Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open)
        .setup().get();
    GridView grid = drawnGrid(picker);
    // Two files were written and both are laid out.
    assertEquals(2, grid.getChildCount());
    // Taps position 1, the second listed photo, old.jpg.
    grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));

    // Finishing right away shows that one tap returns the photo without a further step.
    assertTrue(picker.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    ArrayList<MediaItem> picked = shadowOf(picker).getResultIntent()
        .getParcelableArrayListExtra(MediaPickerActivity.EXTRA_MEDIA_ITEMS);
    assertEquals(1, picked.size());
    // The single returned item points at the tapped file.
    assertEquals(photos.get(1).getPath(), picked.get(0).getPath());
  }
}
