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
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.GridView;

import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.photos.MediaPickerEnvironment;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The photo picker of a comment (opened as UfiIntentBuilder opens it) shows the device's photos
 * newest first, and a tap gives that one photo back at once. The app is the one of the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerActivityTest {
  /** The device's media store: two photos, the newest first, as asked. */
  public static class MediaStore extends ContentProvider {
    @Override public boolean onCreate() {
      return true;
    }

    @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
      MatrixCursor photos = new MatrixCursor(projection);
      photos.addRow(new Object[] {12L, "/sdcard/DCIM/new.jpg", 2048L, 90});
      photos.addRow(new Object[] {11L, "/sdcard/DCIM/old.jpg", 1024L, 0});
      return photos;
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

  @Test
  public void tapOnAPhotoGivesItBackAtOnce() {
    Application application = RuntimeEnvironment.getApplication();
    Robolectric.buildContentProvider(MediaStore.class).create("media");
    // UfiIntentBuilder's media picker intent (its experiment check can't run yet, see the report).
    Intent open = MediaPickerActivity.createIntent(application, new ArrayList<MediaItem>(), null,
        MediaPickerEnvironment.SINGLE_PHOTO, "comment_composer", "c1");

    Activity picker = Robolectric.buildActivity(MediaPickerActivity.class, open).setup().get();
    GridView grid =
        (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(2, grid.getCount());
    grid.performItemClick(null, 1, 11L);

    assertTrue(picker.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    ArrayList<MediaItem> picked = shadowOf(picker).getResultIntent()
        .getParcelableArrayListExtra(MediaPickerActivity.EXTRA_MEDIA_ITEMS);
    assertEquals(1, picked.size());
    assertEquals("/sdcard/DCIM/old.jpg", picked.get(0).getPath());
    assertEquals(11L, picked.get(0).getId());
  }
}
